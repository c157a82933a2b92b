/*
 * Holds the views of one week row, each found once by id: the week name, the done and total day
 * counts, a done image, and a nested RecyclerView for that week's days.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galronor.tracker.map.R;

public final class WeekViewHolder extends RecyclerView.ViewHolder {

    public final TextView weekName;
    public final TextView doneDays;
    public final TextView totalDays;
    public final ImageView doneImage;
    public final RecyclerView daysList;

    public WeekViewHolder(View view) {
        super(view);
        View txtParentWeekName = view.findViewById(R.id.txtParentWeekName);
        this.weekName = (TextView) txtParentWeekName;
        View txtParentDoneDays = view.findViewById(R.id.txtParentDoneDays);
        this.doneDays = (TextView) txtParentDoneDays;
        View txtParentTotalDays = view.findViewById(R.id.txtParentTotalDays);
        this.totalDays = (TextView) txtParentTotalDays;
        View imgParentDone = view.findViewById(R.id.imgParentDone);
        this.doneImage = (ImageView) imgParentDone;
        // The cast requires rvChildWeekDays to be a RecyclerView; an id absent from the view
        // leaves daysList null.
        View rvChildWeekDays = view.findViewById(R.id.rvChildWeekDays);
        this.daysList = (RecyclerView) rvChildWeekDays;
    }

}
