/*
 * Shows a report for the selected plan: history records grouped by week in an expandable
 * RecyclerView, plus totals for duration, distance and calories. onCreateView binds the views by
 * hand and throws if a required one is absent. onViewCreated and onResume each create a
 * TrackerDatabase and call loadReportData, which reads the plan id from preferences, builds one
 * WeekSummary per week, sorts the weeks into the adapter and expands every group, then runs three
 * aggregate queries for the totals. The binding exists only between onCreateView and
 * onDestroyView, and loadReportData dereferences it without a null check.
 */
package app.profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import ui.databinding.FragmentReportBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galronor.tracker.map.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adapter.ItemListAdapter;
import app.database.TrackerDatabase;
import expandable.ExpandableAdapter;
import expandable.ParentHolder;
import items.ParentItem;
import items.ParentWrapper;
import model.WeekSummary;
import sorting.ListComparator;
import utils.AppUtils;

public final class ReportFragment extends Fragment {

    /**
     * Assigned in onCreateView and cleared in onDestroyView; every view access in loadReportData
     * goes through it.
     */
    public FragmentReportBinding binding;

    /**
     * Replaced with a new instance on each onViewCreated and onResume, just before loadReportData
     * uses it.
     */
    public TrackerDatabase dbHelper;

    /**
     * Created anew on every load that finds at least one week; stays null or stale when there is
     * no data.
     */
    public ItemListAdapter adapter;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_report, container, false);
        // Holds the id being looked up, so the exception names the first view that was not found;
        // if rvReportParent is absent, missingId is already R.id.rvReportParent when the chain
        // ends.
        int missingId = R.id.imgNoDataFound;
        final AppCompatImageView imgNoDataFound = (AppCompatImageView) AppUtils.findChildViewById(view, R.id.imgNoDataFound);
        if (imgNoDataFound != null) {
            missingId = R.id.rvReportParent;
            final RecyclerView rvReportParent = (RecyclerView) AppUtils.findChildViewById(view, R.id.rvReportParent);
            if (rvReportParent != null) {
                missingId = R.id.txtTotalDistance;
                final AppCompatTextView txtTotalDistance = (AppCompatTextView) AppUtils.findChildViewById(view, R.id.txtTotalDistance);
                if (txtTotalDistance != null) {
                    missingId = R.id.txtTotalDuration;
                    final AppCompatTextView txtTotalDuration = (AppCompatTextView) AppUtils.findChildViewById(view, R.id.txtTotalDuration);
                    if (txtTotalDuration != null) {
                        missingId = R.id.txtTotalKcal;
                        final AppCompatTextView txtTotalKcal = (AppCompatTextView) AppUtils.findChildViewById(view, R.id.txtTotalKcal);
                        if (txtTotalKcal != null) {
                            // The inflated root is cast to LinearLayout, so the layout's root
                            // element must be one or a ClassCastException is thrown.
                            final FragmentReportBinding binding = new FragmentReportBinding((LinearLayout) view, imgNoDataFound, rvReportParent, txtTotalDistance, txtTotalDuration, txtTotalKcal);
                            this.binding = binding;
                            final LinearLayout root = binding.root;
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null; getResourceName turns the id
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from holding views after they are destroyed; a
        // load after this point would fail on the null binding.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On first display both onViewCreated and onResume run, so the report is loaded twice,
        // each time with a new helper.
        this.dbHelper = new TrackerDatabase(requireContext());
        this.loadReportData();
    }

    public final void loadReportData() {
        String kcal = "";
        final SharedPreferences prefs = AppUtils.getPreferences(requireContext());
        // With no stored selection, plan 1 is reported.
        final int planId = prefs.getInt("preference_selected_plan_id", 1);
        final TrackerDatabase dbHelper = this.dbHelper;

        final ArrayList<WeekSummary> list = new ArrayList<>();
        Cursor weekCursor = null;
        SQLiteDatabase weekDatabase = null;
        try {
            // Each of the four queries opens its own handle and closes it in its finally block, so
            // no connection is kept between them.
            weekDatabase = dbHelper.openDatabase2();
            // %W numbers weeks with Monday as the first day. 'weekday 0' moves a date forward to
            // the next Sunday, or keeps it if it is already Sunday. For a row on a Wednesday,
            // WeekEnd is the following Sunday and WeekStart is the Monday six days earlier. Weeks
            // are grouped by the year and week number of their Sunday, so each Monday-to-Sunday
            // week is one group, also across years and across new year.
            weekCursor = weekDatabase.rawQuery("select strftime('%Y-%W', HDateTime, 'weekday 0') WeekNumber,    max(date(HDateTime, 'weekday 0' ,'-6 day')) WeekStart,    max(date(HDateTime, 'weekday 0', '-0 day')) WeekEnd from HistoryData WHERE HPlanId = " + planId + " group by WeekNumber", null);
            if (weekCursor != null && weekCursor.getCount() > 0) {
                while (weekCursor.moveToNext()) {
                    final WeekSummary weekSummary = new WeekSummary();
                    final String weekNumber = weekCursor.getString(weekCursor.getColumnIndexOrThrow("WeekNumber"));
                    weekSummary.weekNumber = weekNumber;
                    final String weekStart = weekCursor.getString(weekCursor.getColumnIndexOrThrow("WeekStart"));
                    weekSummary.weekStart = weekStart;
                    final String weekEnd = weekCursor.getString(weekCursor.getColumnIndexOrThrow("WeekEnd"));
                    weekSummary.weekEnd = weekEnd;
                    // Records are fetched per week using that week's Monday and Sunday dates, and
                    // recordCount is taken from the returned list's size.
                    final ArrayList historyRecords = dbHelper.getHistoryRecords(planId, weekSummary.weekStart, weekEnd);
                    weekSummary.records = historyRecords;
                    weekSummary.recordCount = historyRecords.size();
                    list.add(weekSummary);
                }
            }
        }
        catch (Exception ex) {
            // Any failure ends the loop; weeks added before it are still shown, and an early
            // failure leads to the empty state below.
            ex.printStackTrace();
        }
        finally {
            if (weekCursor != null && !weekCursor.isClosed()) {
                weekCursor.close();
            }
            if (weekDatabase != null && weekDatabase.isOpen()) {
                weekDatabase.close();
                weekDatabase.releaseReference();
            }
        }

        if (!list.isEmpty()) {
            final FragmentReportBinding binding = this.binding;
            binding.rvReportParent.setVisibility(View.VISIBLE);
            final FragmentReportBinding binding2 = this.binding;
            binding2.imgNoDataFound.setVisibility(View.GONE);
            final Context requireContext = requireContext();
            // The adapter starts with an empty list and is filled through its parentItems field
            // below.
            this.adapter = new ItemListAdapter(requireContext, new ArrayList<>());
            final FragmentReportBinding binding3 = this.binding;
            final RecyclerView rvReportParent = binding3.rvReportParent;
            rvReportParent.setLayoutManager(new LinearLayoutManager(requireContext()));
            final FragmentReportBinding binding4 = this.binding;
            binding4.rvReportParent.setAdapter(this.adapter);
            final ItemListAdapter adapter = this.adapter;
            final List parentItems = adapter.parentItems;
            parentItems.clear();
            // Weeks come from the query in group order, so they are sorted with ListComparator
            // before being copied into the adapter; the displayed order is the comparator's.
            Collections.sort(list, new ListComparator(2, adapter));
            parentItems.addAll(list);
            // The flat list must be rebuilt from the parents before notifyDataSetChanged and
            // before the expansion loop, which finds each parent's position in flatItems.
            adapter.flatItems = ExpandableAdapter.buildFlatList(parentItems);
            adapter.notifyDataSetChanged();

            // Expand every week group in the list
            final ExpandableAdapter expandableAdapter = this.adapter;
            for (final ParentItem parentItem : (List<ParentItem>) expandableAdapter.parentItems) {
                final ParentWrapper wrapper = new ParentWrapper(parentItem);
                // indexOf compares with equals, so the fresh wrapper finds the existing entry only
                // through ParentWrapper's equality; a parent with no entry is skipped.
                final int index = expandableAdapter.flatItems.indexOf(wrapper);
                if (index == -1) {
                    continue;
                }
                final ParentWrapper found = (ParentWrapper) expandableAdapter.flatItems.get(index);
                // Any holder currently bound at that position in an attached RecyclerView is
                // flagged expanded, keeping its state in step with the expansion below.
                for (final RecyclerView view : (ArrayList<RecyclerView>) expandableAdapter.attachedViews) {
                    final ParentHolder holder = (ParentHolder) view.findViewHolderForAdapterPosition(index);
                    if (holder != null && !holder.expanded) {
                        holder.expanded = true;
                    }
                }
                expandableAdapter.expandParent(found, index);
            }
        }
        else {
            // Shown when no week was read, whether the table has no rows for this plan or the
            // query failed.
            final FragmentReportBinding binding5 = this.binding;
            binding5.rvReportParent.setVisibility(View.GONE);
            final FragmentReportBinding binding6 = this.binding;
            binding6.imgNoDataFound.setVisibility(View.VISIBLE);
        }

        final FragmentReportBinding binding7 = this.binding;
        final TextView txtTotalDuration = binding7.txtTotalDuration;
        final TrackerDatabase durationHelper = this.dbHelper;
        String duration = "";
        Cursor durationCursor = null;
        SQLiteDatabase durationDatabase = null;
        try {
            durationDatabase = durationHelper.openDatabase2();
            // Each HTotalDuration is turned into seconds with strftime('%s'), the seconds are
            // summed, and time(..., 'unixepoch') formats the sum as HH:MM:SS; with no rows IfNULL
            // yields 0, which formats as 00:00:00.
            durationCursor = durationDatabase.rawQuery("SELECT time(IfNULL(SUM( STRFTIME('%s', HTotalDuration)),0), 'unixepoch') as HTotalDuration FROM HistoryData WHERE HPlanId = " + planId, null);
            if (durationCursor != null && durationCursor.getCount() > 0) {
                // The aggregate returns a single row, so the loop leaves duration holding that
                // row's value.
                while (durationCursor.moveToNext()) {
                    final String value = durationCursor.getString(durationCursor.getColumnIndexOrThrow("HTotalDuration"));
                    duration = value;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (durationCursor != null && !durationCursor.isClosed()) {
                durationCursor.close();
            }
            if (durationDatabase != null && durationDatabase.isOpen()) {
                durationDatabase.close();
                durationDatabase.releaseReference();
            }
        }
        // If the query threw, duration is still the empty string and the field is cleared.
        txtTotalDuration.setText(duration);

        final FragmentReportBinding binding8 = this.binding;
        final TextView txtTotalDistance = binding8.txtTotalDistance;
        final TrackerDatabase distanceHelper = this.dbHelper;
        String distance = "";
        Cursor distanceCursor = null;
        SQLiteDatabase distanceDatabase = null;
        try {
            distanceDatabase = distanceHelper.openDatabase2();
            // getString on the numeric sum returns its text form, for example a sum of 12.5
            // becomes "12.5"; with no rows IfNULL makes it "0".
            distanceCursor = distanceDatabase.rawQuery("SELECT IfNULL(SUM(HTotalDistance),0) as HTotalDistance FROM HistoryData WHERE HPlanId = " + planId, null);
            if (distanceCursor != null && distanceCursor.getCount() > 0) {
                while (distanceCursor.moveToNext()) {
                    final String value = distanceCursor.getString(distanceCursor.getColumnIndexOrThrow("HTotalDistance"));
                    distance = value;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (distanceCursor != null && !distanceCursor.isClosed()) {
                distanceCursor.close();
            }
            if (distanceDatabase != null && distanceDatabase.isOpen()) {
                distanceDatabase.close();
                distanceDatabase.releaseReference();
            }
        }
        // An exception in the distance query leaves distance empty, so the field shows nothing.
        txtTotalDistance.setText(distance);

        final FragmentReportBinding binding9 = this.binding;
        final TextView txtTotalKcal = binding9.txtTotalKcal;
        final TrackerDatabase kcalHelper = this.dbHelper;
        Cursor kcalCursor = null;
        SQLiteDatabase kcalDatabase = null;
        try {
            kcalDatabase = kcalHelper.openDatabase2();
            // Same pattern as distance: a sum of 320 burned kcal across rows is shown as "320",
            // and no rows shows "0".
            kcalCursor = kcalDatabase.rawQuery("SELECT IfNULL(SUM(HBurnKcal),0) as HBurnKcal FROM HistoryData WHERE HPlanId = " + planId, null);
            if (kcalCursor != null && kcalCursor.getCount() > 0) {
                while (kcalCursor.moveToNext()) {
                    final String value = kcalCursor.getString(kcalCursor.getColumnIndexOrThrow("HBurnKcal"));
                    kcal = value;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (kcalCursor != null && !kcalCursor.isClosed()) {
                kcalCursor.close();
            }
            if (kcalDatabase != null && kcalDatabase.isOpen()) {
                kcalDatabase.close();
                kcalDatabase.releaseReference();
            }
        }
        // kcal was declared at the top of the method and keeps its empty value if this query
        // fails.
        txtTotalKcal.setText(kcal);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        // The first load happens here, after onCreateView has set the binding that loadReportData
        // writes into.
        this.dbHelper = new TrackerDatabase(requireContext());
        this.loadReportData();
    }
}
