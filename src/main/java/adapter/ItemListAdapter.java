/*
 * Shows a run history as an expandable list, where each parent row is a WeekSummary with its date
 * range and run count, and each child row is a HistoryRecord with its plan week and day, distance,
 * duration, kcal and a route snapshot read from a file. Each row type is inflated from its own
 * layout into its own holder. Binding casts both the holder and the item to the matching types, so
 * the parent and child items given to this adapter must be of those types. The row count comes
 * from the flattened list kept by the base adapter.
 */
package adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galronor.tracker.map.R;

import java.io.File;
import java.util.ArrayList;

import expandable.ChildViewHolder;
import expandable.ExpandableAdapter;
import expandable.ParentHolder;
import items.ParentItem;
import model.HistoryRecord;
import model.WeekSummary;
import ui.databinding.ChildItemBinding;
import ui.databinding.ChildItemBindingBase;
import ui.databinding.ParentItemBinding;
import ui.databinding.ParentItemBindingBase;

public final class ItemListAdapter extends ExpandableAdapter {

    public final Context context;

    public ItemListAdapter(final Context context, ArrayList parentItems) {
        super(parentItems);
        this.context = context;
        // super receives parentItems, then allItems is emptied and refilled from that same list,
        // so it holds exactly those parents in their order whatever the base constructor put
        // there.
        this.allItems.clear();
        this.allItems.addAll(parentItems);
    }

    @Override
    public final int getItemCount() {
        // Counts the rows shown (flatItems), not allItems.
        return this.flatItems.size();
    }

    @Override
    public final long getItemId(int position) {
        // -1 is RecyclerView's NO_ID, so no row reports a stable id.
        return -1L;
    }

    /** A week header row: parent_item in a ParentItemHolder. */
    @Override
    public final ParentHolder onCreateParentViewHolder(ViewGroup parent) {
        return new ParentItemHolder(new ParentItemBinding(
                LayoutInflater.from(context).inflate(R.layout.parent_item, parent, false)));
    }

    /** A run row: child_item in a ChildItemHolder. */
    @Override
    public final ChildViewHolder onCreateChildViewHolder(ViewGroup parent) {
        return new ChildItemHolder(new ChildItemBinding(
                LayoutInflater.from(context).inflate(R.layout.child_item, parent, false)));
    }

    /** The week's first and last date and its number of runs. */
    @Override
    public final void onBindParentViewHolder(ParentHolder holder, int position, ParentItem parent) {
        // The cast requires every parent item to be a WeekSummary; any other ParentItem throws
        // ClassCastException here.
        WeekSummary week = (WeekSummary) parent;
        ParentItemBindingBase binding = ((ParentItemHolder) holder).binding;
        binding.txtParentWeekDate.setText(week.weekStart + " - " + week.weekEnd);
        // The report_runs string is formatted with recordCount as its argument.
        binding.txtParentTotalEx.setText(context.getString(R.string.report_runs, week.recordCount));
    }

    /** The run's plan week and day, distance, duration, kcal and the snapshot of its route. */
    @Override
    public final void onBindChildViewHolder(ChildViewHolder holder, int position, Object child) {
        // The cast requires every child to be a HistoryRecord.
        HistoryRecord record = (HistoryRecord) child;
        ChildItemBindingBase binding = ((ChildItemHolder) holder).binding;
        binding.txtChildWeekAndDay.setText(context.getString(R.string.week) + " " + record.weekName + " - "
                + context.getString(R.string.day) + " " + record.dayName);
        binding.txtChildDistance.setText(record.totalDistance);
        binding.txtChildDuration.setText(record.totalDuration);
        binding.txtChildKcal.setText(String.valueOf(record.burnKcal));
        // The snapshot is decoded only when a path is set and the file exists; otherwise the image
        // is cleared so a recycled row does not keep another run's map.
        if (record.imagePath != null && new File(record.imagePath).exists()) {
            binding.imgMapPath.setImageBitmap(BitmapFactory.decodeFile(record.imagePath));
        } else {
            binding.imgMapPath.setImageDrawable(null);
        }
    }
}
