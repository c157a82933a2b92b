package adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.e1_2;

import checks.NullChecks;
import com.galronor.tracker.map.R;

/**
 * Holds the week name text and the cover layout of one week row.
 */
public final class WeekViewHolder2 extends e1_2 {
    public final TextView weekNameView;
    public final LinearLayout coverLayout;

    public WeekViewHolder2(View itemView) {
        super(itemView);
        View found = itemView.findViewById(R.id.txtWeekNumbersName);
        NullChecks.checkNotNullExpressionValue(found, "findViewById(...)");
        this.weekNameView = (TextView)found;
        found = itemView.findViewById(R.id.llWeekCover);
        NullChecks.checkNotNullExpressionValue(found, "findViewById(...)");
        this.coverLayout = (LinearLayout)found;
        // Each lookup fails at once if the row layout lacks that id.
        found = itemView.findViewById(R.id.llBgOuterBorder);
        NullChecks.checkNotNullExpressionValue(found, "findViewById(...)");
        LinearLayout borderLayout = (LinearLayout)found;
    }
}
