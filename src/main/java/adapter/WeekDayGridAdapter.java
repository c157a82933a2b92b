/*
 * Feeds the grid straight from the days list: count, item and id all index it by position, and
 * getView styles each cell from the flags of its WeekData.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.profile.FragmentRef;
import com.galronor.tracker.map.R;
import model.WeekData;

import java.util.ArrayList;

/**
 * The home tab's day grid: one cell per day of the shown week (done, current or still to do); a tap
 * moves the day-card pager of the listener's fragment to that day.
 */
public final class WeekDayGridAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList days;
    public final FragmentRef listener;

    public WeekDayGridAdapter(Context context, ArrayList days, FragmentRef listener) {
        this.context = context;
        this.days = days;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Object getItem(int position) {
        return days.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, with no tie to the day itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is; every branch below sets both background and text
        // color, so nothing from the cell's earlier day is left.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_grid_week_day, parent, false);
        // days is a raw list, so each element must be a WeekData or this cast throws
        // ClassCastException.
        WeekData day = (WeekData) days.get(position);
        TextView txtGridDayName = view.findViewById(R.id.txtGridDayName);
        txtGridDayName.setText(String.valueOf(day.dayName));
        // dayComplete is tested first, so a day with dayComplete 1 and running 1 is drawn as done.
        if (day.dayComplete == 1) {
            txtGridDayName.setBackgroundResource(R.drawable.week_bg_done);
            txtGridDayName.setTextColor(context.getResources().getColor(R.color.white));
        } else if (day.running == 1) {
            txtGridDayName.setBackgroundResource(R.drawable.week_bg_selected);
            txtGridDayName.setTextColor(context.getResources().getColor(R.color.txtGray));
        } else {
            txtGridDayName.setBackgroundResource(R.drawable.week_bg_unselected);
            txtGridDayName.setTextColor(context.getResources().getColor(R.color.txtGray));
        }
        // A new listener is set on every bind, so a recycled cell reports its current position; 2
        // is the kind handed to ActionClickListener.
        view.setOnClickListener(new ActionClickListener(this, position, 2));
        return view;
    }
}
