/*
 * Holds the views of one week-day row, each found once by id: the left and right day labels, the
 * day number, and the progress icon that the adapter switches between done, current and pending
 * images.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galronor.tracker.map.R;

public final class WeekDayViewHolder extends RecyclerView.ViewHolder {
    public final TextView dayNameLeft;
    public final TextView dayNameRight;
    public final TextView dayOnly;
    public final ImageView progressImage;

    public WeekDayViewHolder(View view) {
        super(view);
        // Each view is cast to its expected type; an id absent from the view leaves its field
        // null.
        View txtChildDayNameLeft = view.findViewById(R.id.txtChildDayNameLeft);
        this.dayNameLeft = (TextView) txtChildDayNameLeft;
        View txtChildDayNameRight = view.findViewById(R.id.txtChildDayNameRight);
        this.dayNameRight = (TextView) txtChildDayNameRight;
        View txtChildDayOnly = view.findViewById(R.id.txtChildDayOnly);
        this.dayOnly = (TextView) txtChildDayOnly;
        View imgChildProgress = view.findViewById(R.id.imgChildProgress);
        this.progressImage = (ImageView) imgChildProgress;
    }
}
