/*
 * Binds one row per week: it loads that week's days for the selected plan into a nested vertical
 * list, counts the completed days, and picks a status icon. The selected plan id comes from app
 * preferences. For weeks with fewer than seven completed days, a second query checks whether a day
 * is running. Each query opens its own connection through openDatabase2 and closes it, with its
 * cursor, in a finally block.
 */
package adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.database.TrackerDatabase;
import model.WeekData;
import utils.AppUtils;

import com.galronor.tracker.map.R;

import java.util.ArrayList;

/**
 * Adapter for week list.
 */
public final class WeekDaysAdapter extends RecyclerView.Adapter {

    /**
     * Replaced with a new TrackerDatabase on every bind; the null checks below throw if it is
     * unset.
     */
    public TrackerDatabase dbHelper;
    public final ArrayList weeks;
    /**
     * Overwritten on each bind with the days of the row being bound, so it only reflects the most
     * recently bound row.
     */
    public ArrayList visibleWeeks;
    public final Context context;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WeekViewHolder holder = (WeekViewHolder) viewHolder;
        this.dbHelper = new TrackerDatabase(this.context);
        this.visibleWeeks = new ArrayList<>();
        // Falls back to plan 1 when the preference key is absent.
        int selectedPlanId = AppUtils.getPreferences(this.context).getInt("preference_selected_plan_id", 1);
        TrackerDatabase dbHelper = this.dbHelper;
        if (dbHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
            throw null;
        }
        // The day rows returned here feed both the nested adapter and the total shown in
        // totalDays.
        this.visibleWeeks = dbHelper.getWeekDays(((WeekData) weeks.get(position)).weekNumber, selectedPlanId);
        WeekDayAdapter adapter = new WeekDayAdapter(this.context, this.visibleWeeks);
        RecyclerView daysList = holder.daysList;
        daysList.setHasFixedSize(true);
        daysList.setLayoutManager(new LinearLayoutManager(this.context));
        daysList.setAdapter(adapter);

        TrackerDatabase db = this.dbHelper;
        if (db == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
            throw null;
        }

        // Number of completed days of this week in the selected plan
        Cursor cursor = null;
        // Stays 0 when the query throws or returns no row, so a failed read displays as zero
        // completed days.
        int doneCount = 0;
        String weekName = String.valueOf(((WeekData) this.weeks.get(position)).weekNumber);
        Intrinsics.checkNotNullParameter(weekName, "weekName");

        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = db.openDatabase2();
            StringBuilder queryBuilder = new StringBuilder();
            // Counts rows with isDayComplete = 1 for this weekName and plan. IfNULL turns a null
            // count into 0, and the alias id is the column name read back below.
            queryBuilder.append("SELECT IfNULL(COUNT(id),0) as id FROM WeeklyData WHERE weekName ='");
            queryBuilder.append(weekName);
            queryBuilder.append("' AND isDayComplete = 1  AND planId = ");
            queryBuilder.append(selectedPlanId);
            queryBuilder.append(" ORDER BY dayName");
            String sql = queryBuilder.toString();

            cursor = sqLiteDatabase.rawQuery(sql, null);

            if (cursor != null) {
                int rowCount = cursor.getCount();
                if (rowCount > 0) {
                    // The aggregate yields one row, so this loop runs once; doneCount keeps the
                    // last value read.
                    while (cursor.moveToNext()) {
                        doneCount = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                    }
                }
            }
        } catch (Exception e) {
            // The exception is printed and swallowed, and binding goes on with whatever doneCount
            // holds.
            e.printStackTrace();
        } finally {
            // Runs on success and on failure, so neither the cursor nor the connection stays open
            // after the bind.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
                sqLiteDatabase.close();
                sqLiteDatabase.releaseReference();
            }
        }
        String weekTitle = this.context.getString(R.string.week) + " " + ((WeekData) this.weeks.get(position)).weekNumber;
        holder.weekName.setText(weekTitle);

        String doneText = String.valueOf(doneCount);
        holder.doneDays.setText(doneText);

        // Example: 5 completed out of 7 day rows shows "5" and then "/7".
        String totalText = "/" + this.visibleWeeks.size();
        holder.totalDays.setText(totalText);

        int iconRes;
        // Only weeks with 0 to 6 completed days check for a running day; 7 or more skips that
        // query.
        boolean inProgress = doneCount >= 0 && doneCount < 7;
        if (inProgress) {

            // Checks whether a day of this week is currently running
            Cursor runningCursor = null;
            int result = 0;

            TrackerDatabase runningDb = this.dbHelper;
            if (runningDb == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
                throw null;
            }

            String runningWeekName = String.valueOf(((WeekData) this.weeks.get(position)).weekNumber);
            Intrinsics.checkNotNullParameter(runningWeekName, "weekName");
            SQLiteDatabase runningDatabase = null;
            try {
                runningDatabase = runningDb.openDatabase2();
                StringBuilder queryBuilder = new StringBuilder();
                // Counts rows flagged isRunning = 1 for the same week and plan.
                queryBuilder.append("SELECT IfNULL(COUNT(id),0) as id FROM WeeklyData WHERE isRunning = 1 AND weekName = '");
                queryBuilder.append(runningWeekName);
                queryBuilder.append("' AND planId = ");
                queryBuilder.append(selectedPlanId);
                String sql = queryBuilder.toString();

                runningCursor = runningDatabase.rawQuery(sql, null);

                if (runningCursor != null && runningCursor.getCount() > 0) {
                    while (runningCursor.moveToNext()) {
                        result = runningCursor.getInt(runningCursor.getColumnIndexOrThrow("id"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (runningCursor != null && !runningCursor.isClosed()) {
                    runningCursor.close();
                }
                if (runningDatabase != null && runningDatabase.isOpen()) {
                    runningDatabase.close();
                    runningDatabase.releaseReference();
                }
            }

                // The running icon appears only when the count is exactly 1. Otherwise doneCount
                // is below 7 on this path, so the pending star is chosen.
                if (result == 1) {
                    iconRes = R.drawable.ic_running_star;
                } else {
                    iconRes = doneCount > 6 ?  R.drawable.ic_done : R.drawable.ic_pending_star;
                }
        } else {
            // Reached when doneCount is 7 or more, which selects ic_done.
            iconRes = doneCount > 6 ? R.drawable.ic_done : R.drawable.ic_pending_star;
        }
        holder.doneImage.setImageResource(iconRes);
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching, because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_week_days, parent, false);
        Intrinsics.checkNotNull(itemView);
        return new WeekViewHolder(itemView);
    }

    @Override
    public final int getItemCount() {
        // One row per entry in weeks.
        return this.weeks.size();
    }

    public WeekDaysAdapter(Context mContext, ArrayList weeks) {
        super();
        // Only the context is null-checked; weeks is stored as given.
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        this.weeks = weeks;
        this.visibleWeeks = new ArrayList<>();
    }


}
