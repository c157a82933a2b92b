/*
 * Checks the main screen's Report tab by writing HistoryData rows directly, then opening
 * MainActivity and switching to the tab. The report list interleaves week headers and run rows,
 * newest week first and newest run first within a week, and the totals under it sum every run.
 * reportTab measures and lays out the list at a fixed size, because without a layout pass
 * RecyclerView binds no view holders and findViewHolderForAdapterPosition returns null.
 */
package com.galronor.tracker.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.galronor.tracker.activity.MainActivity;
import com.galronor.tracker.map.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import app.database.TrackerDatabase;

/** J15: the Report tab of the main screen, the plan's runs grouped by week, with totals. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Runs before any insert, so every test's run() calls write into the prepared database.
        new TrackerDatabase(context).prepareDatabase(false);
    }

    private void run(String dateTime, int week, int day, String distance, String duration, double kcal) {
        // An empty image path means the run has no map snapshot, and its row shows no image.
        run(dateTime, week, day, distance, duration, kcal, "");
    }

    private void run(String dateTime, int week, int day, String distance, String duration, double kcal,
            String imagePath) {
        ContentValues values = new ContentValues();
        // The day id counts days across the plan. For example, week 2, day 1 gives (2 - 1) * 7 + 1
        // = 8.
        values.put("HDayId", (week - 1) * 7 + day);
        values.put("HDayName", day);
        values.put("HWeekName", week);
        values.put("HBurnKcal", kcal);
        values.put("HTotalEx", 1);
        values.put("HDateTime", dateTime);
        values.put("HTotalDistance", distance);
        values.put("HTotalDuration", duration);
        values.put("HPlanId", 1);
        values.put("HImagePath", imagePath);
        // Each insert opens and closes its own connection, so the rows are stored before the
        // activity reads them.
        SQLiteDatabase db = new TrackerDatabase(context).openDatabase2();
        db.insert("HistoryData", null, values);
        db.close();
    }

    private View reportTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.llBottomReport).performClick();
        ShadowLooper.idleMainLooper();
        // The root view is returned because the totals sit outside the list, under the same root.
        View report = main.findViewById(R.id.rvReportParent).getRootView();
        RecyclerView list = report.findViewById(R.id.rvReportParent);
        // An exact 1080 by 4000 pass is tall enough to bind every row used here, up to seven, so
        // each position has a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return report;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void runsAreGroupedByWeekWithTheirRowsAndTotals() throws Exception {
        // An 8 by 8 PNG is written to a real file so the week-2 run's image path can be loaded
        // into its row.
        File snapshot = new File(context.getFilesDir(), "route.png");
        try (FileOutputStream out = new FileOutputStream(snapshot)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        run("2026-03-03 07:00:00", 1, 2, "3.5", "00:30:00", 200.5);
        run("2026-03-05 07:00:00", 1, 3, "2.5", "00:20:00", 150.25);
        run("2026-03-10 07:00:00", 2, 1, "1.5", "00:25:00", 100, snapshot.getAbsolutePath());

        View report = reportTab();
        RecyclerView list = report.findViewById(R.id.rvReportParent);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.imgNoDataFound).getVisibility());
        // Two week headers plus three runs make five items.
        assertEquals(5, list.getAdapter().getItemCount());

        View latestWeek = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2026-03-09 - 2026-03-15", text(latestWeek, R.id.txtParentWeekDate));
        assertEquals("1 runs", text(latestWeek, R.id.txtParentTotalEx));
        // The newer week's single run follows its header and shows the snapshot image loaded from
        // its path.
        View latestRun = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Week 2 - Day 1", text(latestRun, R.id.txtChildWeekAndDay));
        assertNotNull("the run's map snapshot", ((ImageView) latestRun.findViewById(R.id.imgMapPath)).getDrawable());
        View firstWeek = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("2026-03-02 - 2026-03-08", text(firstWeek, R.id.txtParentWeekDate));
        assertEquals("2 runs", text(firstWeek, R.id.txtParentTotalEx));
        // Inside the older week the later run, day 3, comes first, at position 3, ahead of day 2.
        View row = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("Week 1 - Day 3", text(row, R.id.txtChildWeekAndDay));
        assertEquals("2.5", text(row, R.id.txtChildDistance));
        assertEquals("00:20:00", text(row, R.id.txtChildDuration));
        assertEquals("150.25", text(row, R.id.txtChildKcal));
        assertNull(((ImageView) row.findViewById(R.id.imgMapPath)).getDrawable());

        // The durations 30 + 20 + 25 minutes total 01:15:00. The distances 3.5 + 2.5 + 1.5 total
        // 7.5, and the kcal 200.5 + 150.25 + 100 total 450.75.
        assertEquals("01:15:00", text(report, R.id.txtTotalDuration));
        assertEquals("7.5", text(report, R.id.txtTotalDistance));
        assertEquals("450.75", text(report, R.id.txtTotalKcal));

        // Tapping a header removes its two run rows from the adapter (5 to 3); tapping again
        // restores them.
        firstWeek.performClick();
        assertEquals("a header tap folds its runs", 3, list.getAdapter().getItemCount());
        firstWeek.performClick();
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void weeksOfOtherYearsAndTheWeekOverNewYearEachShowOnce() {
        // Both Wednesdays are in week 09 of their year; the last two runs share the week over new year.
        run("2025-03-05 07:00:00", 1, 1, "1.0", "00:10:00", 10);
        run("2026-03-04 07:00:00", 1, 2, "1.0", "00:10:00", 10);
        run("2025-12-30 07:00:00", 1, 3, "1.0", "00:10:00", 10);
        run("2026-01-02 07:00:00", 1, 4, "1.0", "00:10:00", 10);

        RecyclerView list = reportTab().findViewById(R.id.rvReportParent);
        // Three headers plus four runs make seven items. Each header is followed by its runs, so
        // the headers sit at 0, then 0 + 1 + 1 = 2, then 2 + 2 + 1 = 5.
        assertEquals(7, list.getAdapter().getItemCount());
        int[] headers = {0, 2, 5};
        String[][] weeks = {{"2026-03-02 - 2026-03-08", "1 runs"}, {"2025-12-29 - 2026-01-04", "2 runs"},
                {"2025-03-03 - 2025-03-09", "1 runs"}};
        for (int i = 0; i < 3; i++) {
            View header = list.findViewHolderForAdapterPosition(headers[i]).itemView;
            assertEquals(weeks[i][0], text(header, R.id.txtParentWeekDate));
            assertEquals(weeks[i][1], text(header, R.id.txtParentTotalEx));
        }
    }

    @Test
    public void withoutRunsTheEmptyStateShows() {
        View report = reportTab();
        // With no runs the list hides, the empty image shows, and the total duration reads zero.
        assertEquals(View.GONE, report.findViewById(R.id.rvReportParent).getVisibility());
        assertEquals(View.VISIBLE, report.findViewById(R.id.imgNoDataFound).getVisibility());
        assertEquals("00:00:00", text(report, R.id.txtTotalDuration));
    }
}
