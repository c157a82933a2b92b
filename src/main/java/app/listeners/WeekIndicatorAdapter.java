/*
 * Backs two kinds of strip with one RecyclerView adapter, fixed by which constructor is used. Type
 * 0 binds DurationItem rows as interval indicators and highlights any item whose selected flag is
 * 1. Type 1 binds WeekData rows as week tiles with done, selected or plain styles, and reports
 * taps through WeekItemClickListener. The adapter keeps the list it is given, so changes made to
 * that list, such as updateItem's, appear once the adapter is notified.
 */
package app.listeners;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.WeekItemClickListener;
import adapter.WeekNumberViewHolder;
import app.profile.FragmentRef;
import com.galronor.tracker.activity.RunTrackingCountActivity;
import com.galronor.tracker.map.R;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import model.WeekData;

import java.util.ArrayList;

public final class WeekIndicatorAdapter extends RecyclerView.Adapter {

    // 0: interval indicator rows, 1: week number rows
    public final int type;
    public final Context context;
    public final ArrayList items;
    /**
     * Holds RunTrackingCountActivity for type 0 and FragmentRef for type 1.
     */
    public final Object host;

    /**
     * Builds the type 0 interval indicator adapter; items is expected to hold DurationItem
     * entries.
     */
    public WeekIndicatorAdapter(RunTrackingCountActivity runTrackingCountActivity, Context context, ArrayList items) {

        super();

        this.type = 0;

        Intrinsics.checkNotNullParameter(context, "mContext");

        this.host = runTrackingCountActivity;
        this.context = context;

        this.items = items;
    }

    /**
     * Builds the type 1 week adapter; items is expected to hold WeekData entries and must not be
     * null.
     */
    public WeekIndicatorAdapter(Context context, ArrayList items, FragmentRef fragmentRef) {
        super();

        type = 1;

        Intrinsics.checkNotNullParameter(items, "arrayWeekNumbersTopData");

        this.context = context;
        this.items = items;
        this.host = fragmentRef;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        switch (this.type) {
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // attachToRoot is false because RecyclerView adds the row itself; the parent is
                // passed only to supply layout params.
                itemView = LayoutInflater.from(this.context).inflate(R.layout.item_weeks_number, parent, false);
                Intrinsics.checkNotNull(itemView);
                return new WeekNumberViewHolder(itemView);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                itemView = LayoutInflater.from(context).inflate(R.layout.row_of_ex_indicator, parent, false);
                Intrinsics.checkNotNull(itemView);
                return new IndicatorViewHolder(itemView);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.type) {
            case 1: {
                WeekNumberViewHolder holder = (WeekNumberViewHolder) viewHolder;
                Object item = this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                WeekData week = (WeekData) item;
                // Each bind serializes the week to JSON for the log, so this runs on every rebind
                // while scrolling.
                Log.e("TAG", "onBindViewHolder:==>> Data==>?>  " + new Gson().toJson(week));
                holder.title.setText(this.context.getString(R.string.week) + " " + week.weekNumber);

                // A completed week shows as done whatever its selected flag says; only unfinished
                // weeks can get the selected style.
                if (week.completed == 1) {
                    holder.coverLayout.setBackgroundResource(R.drawable.week_bg_done);
                    holder.title.setTextColor(this.context.getResources().getColor(R.color.white));
                } else if (week.selected == 1) {
                    holder.coverLayout.setBackgroundResource(R.drawable.week_bg_selected);
                    holder.title.setTextColor(this.context.getResources().getColor(R.color.txtGray));
                } else if (week.selected == 0 && week.completed != 1) {
                    holder.coverLayout.setBackgroundResource(R.drawable.week_bg_unselected);
                    holder.title.setTextColor(this.context.getResources().getColor(R.color.txtGray));
                }

                // A new listener is made on each bind so that it carries this row's week and its
                // current position.
                holder.coverLayout.setOnClickListener(new WeekItemClickListener(this, week, position));
                break;
            }
            default: {
                IndicatorViewHolder holder = (IndicatorViewHolder) viewHolder;
                int selected;
                // A bad position or an item of another type is only logged, and the row keeps
                // whatever style it had.
                try {
                    Intrinsics.checkNotNull(this.items);
                    selected = ((DurationItem) this.items.get(position)).selected;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }

                View indicator = holder.indicator;
                try {
                    // Returns straight after setting the selected style so the plain line is not
                    // applied over it.
                    if (selected == 1) {
                        indicator.setBackgroundResource(R.drawable.view_line_select);
                        return;
                    }
                    indicator.setBackgroundResource(R.drawable.view_line);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }

    }

    /**
     * Selects the week at this position (the current week when the strip opens) and redraws.
     */
    public final void updateItem(int position) {
        ((WeekData) this.items.get(position)).selected = 1;
        // Only this position's flag is set; the full rebind then redraws every tile with its
        // current state.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        ArrayList<?> list;
        switch (this.type) {
            // Type 1 counts the items directly; the default branch checks for null first and
            // throws rather than returning 0.
            case 1 -> {
                return this.items.size();
            }
            default -> {
                list = this.items;
                Intrinsics.checkNotNull(list);
                return list.size();
            }
        }
    }


}
