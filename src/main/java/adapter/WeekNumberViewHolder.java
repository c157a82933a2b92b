/*
 * Looks up the row's views once, when the holder is built, rather than on every bind; the results
 * are cast to TextView and LinearLayout, so the views with those ids must be of those types or
 * construction throws ClassCastException.
 */
package adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.galronor.tracker.map.R;

/**
 * Holds the week name text and the cover layout of one week row.
 */
public final class WeekNumberViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final LinearLayout coverLayout;

    public WeekNumberViewHolder(View itemView) {
        super(itemView);
        View found = itemView.findViewById(R.id.txtWeekNumbersName);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.title = (TextView)found;
        found = itemView.findViewById(R.id.llWeekCover);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.coverLayout = (LinearLayout)found;
        // Each lookup fails at once if the row layout lacks that id.
        found = itemView.findViewById(R.id.llBgOuterBorder);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        LinearLayout borderLayout = (LinearLayout)found;
    }
}
