/*
 * Shows the days of a plan week as WeekData rows. Each row gets a progress icon chosen from its
 * done and current flags, its day number, and a day label placed on alternating sides. Row clicks
 * go to an ActionClickListener built with the row position and this adapter. The list passed in is
 * kept as the same reference, not copied, so later changes to it appear after a data-change
 * notification.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galronor.tracker.map.R;

import model.WeekData;

import java.util.ArrayList;

public final class WeekDayAdapter extends RecyclerView.Adapter {
    public final ArrayList weeks;
    public final Context context;

    public WeekDayAdapter(Context context, ArrayList weeks) {
        this.context = context;
        this.weeks = weeks;
    }

    @Override
    public final int getItemCount() {
        return this.weeks.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_child_week_days, parent, false);
        return new WeekDayViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final WeekDayViewHolder weekDayViewHolder = (WeekDayViewHolder) holder;
        Object item = this.weeks.get(position);
        WeekData weekData = (WeekData) item;
        weekDayViewHolder.dayOnly.setText(String.valueOf(weekData.day));
        // done wins over current: a day with both set to 1 shows the done icon and hides its
        // number, and a day with neither gets the bordered circle.
        if (weekData.done == 1) {
            weekDayViewHolder.progressImage.setImageResource(R.drawable.ic_done);
            weekDayViewHolder.dayOnly.setVisibility(View.GONE);
        } else if (weekData.current == 1) {
            weekDayViewHolder.progressImage.setImageResource(R.drawable.ic_doted_circle);
            weekDayViewHolder.dayOnly.setVisibility(View.VISIBLE);
        } else {
            weekDayViewHolder.progressImage.setImageResource(R.drawable.bg_circle_border);
            weekDayViewHolder.dayOnly.setVisibility(View.VISIBLE);
        }
        // day labels alternate between the right and the left side
        if (position % 2 == 0) {
            weekDayViewHolder.dayNameRight.setText(this.context.getString(R.string.day) + " " + weekData.day);
            weekDayViewHolder.dayNameLeft.setVisibility(View.INVISIBLE);
            weekDayViewHolder.dayNameRight.setVisibility(View.VISIBLE);
        } else {
            weekDayViewHolder.dayNameLeft.setText(this.context.getString(R.string.day) + " " + weekData.day);
            weekDayViewHolder.dayNameLeft.setVisibility(View.VISIBLE);
            weekDayViewHolder.dayNameRight.setVisibility(View.INVISIBLE);
        }
        // A new listener on every bind captures this row's position.
        weekDayViewHolder.itemView.setOnClickListener(new ActionClickListener(position, this));
    }
}
