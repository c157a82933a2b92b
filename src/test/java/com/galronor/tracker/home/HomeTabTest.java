/*
 * Drives the Home tab's user flows end to end, and holds the static helpers that HomeRulesTest
 * also imports. openMain runs the full activity lifecycle and drains the main looper, so adapters
 * and views are filled before any assertion. Activities the screen starts are not launched; their
 * intents are recorded, and the tests read them back with getNextStartedActivity. A follow-on
 * screen is built by hand from that recorded intent when it is needed. Tests must write database
 * rows and preferences before calling openMain.
 */
package com.galronor.tracker.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import utils.AppUtils;
import adapter.WeekCardAdapter;
import app.database.TrackerDatabase;
import app.listeners.WeekIndicatorAdapter;
import com.galronor.tracker.activity.MainActivity;
import com.galronor.tracker.activity.RunInDetailActivity;
import com.galronor.tracker.activity.StepTrackerActivity;
import com.galronor.tracker.activity.WeekDaysActivity;
import com.galronor.tracker.custom.KKViewPager;
import com.galronor.tracker.map.R;
import steps.StepUtils;
import model.DailyRecord;
import model.WeekData;

/**
 * The Home tab's jobs from the main screen: J7 weeks and days, J8 the week list, J9 the step tile.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * setup() takes the activity through create, start and resume, then makes it visible. Idling
     * the main looper then runs any posted work, so the views hold data when the caller inspects
     * them.
     */
    static MainActivity openMain(Context context) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class))
                .setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Each call opens its own connection, runs one statement and closes it, so the change is
     * written before openMain reads the database. The args bind to ? placeholders in order; with
     * no args nothing is bound.
     */
    static void sql(Context context, String sql, Object... args) {
        SQLiteDatabase db = new TrackerDatabase(context).openDatabase2();
        db.execSQL(sql, args);
        db.close();
    }

    /**
     * Throws ClassCastException if the view with this id is not a TextView, and
     * NullPointerException if no such view lies under root.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A ViewPager's children are only the pages currently attached, and their order need not
     * follow page position. Cards are therefore matched by their day label rather than by child
     * index.
     */
    static View pageOfDay(ViewGroup pager, String dayLabel) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (text(pager.getChildAt(i), R.id.txtDayName).equals(dayLabel)) {
                return pager.getChildAt(i);
            }
        }
        // The card may not be attached, for example when it is too far from the current page, in
        // which case this fails loudly instead of returning null.
        throw new AssertionError("no card " + dayLabel);
    }

    @Test
    public void weekStripPickingAWeekChangesGridAndCardsAndStartOpensTheDay() {
        MainActivity main = openMain(context);
        RecyclerView strip = main.findViewById(R.id.rvWeeksNumber);
        WeekIndicatorAdapter weeks = (WeekIndicatorAdapter) strip.getAdapter();
        // With the rows untouched, the plan has four weeks and Week 1 starts selected.
        assertEquals(4, weeks.getItemCount());
        assertEquals("Week 1", text(strip.getChildAt(0), R.id.txtWeekNumbersName));
        assertEquals(1, ((WeekData) weeks.items.get(0)).selected);

        // Tapping the second strip item selects week 2. The idle lets the resulting adapter
        // updates run before the checks.
        strip.getChildAt(1).findViewById(R.id.llWeekCover).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((WeekData) weeks.items.get(0)).selected);
        assertEquals(1, ((WeekData) weeks.items.get(1)).selected);
        KKViewPager pager = main.findViewById(R.id.viewpagerDayCard);
        // The day-card adapter is refilled for the picked week, so its first entry now carries
        // weekName 2.
        assertEquals(2, ((WeekCardAdapter) pager.getAdapter()).getArrayWeekData().get(0).weekName);
        GridView grid = main.findViewById(R.id.gridWeekDay);
        assertEquals(7, grid.getAdapter().getCount());

        // Grid children are 0-based, so child 3 is Day 4, and choosing it moves the pager to page
        // 3.
        grid.getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, pager.getCurrentItem());
        View card = pageOfDay(pager, "Day 4");
        assertEquals("Week 2", text(card, R.id.txtWeekName));
        // An unstarted day shows Start. Tapping it records a RunInDetailActivity intent instead of
        // opening the screen.
        assertEquals("Start", text(card, R.id.txtNextStep));
        card.findViewById(R.id.txtNextStep).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(RunInDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The chosen day travels as a Serializable WeekData under the week_data extra.
        WeekData day = (WeekData) detail.getSerializableExtra("week_data");
        assertEquals(2, day.weekName);
        assertEquals(4, day.dayName);
    }

    @Test
    public void weekListShowsDoneDaysOfTotalAndADayOpensItsDetail() {
        // Days 1 to 3 of week 1 are done and day 4 is running, so week 1 is in progress with 3 of
        // 7 days done.
        sql(context, "UPDATE WeeklyData SET isDayComplete = 1, isRunning = 0 WHERE planId = 1 AND weekName = 1 AND dayName <= 3");
        sql(context, "UPDATE WeeklyData SET isRunning = 1 WHERE planId = 1 AND weekName = 1 AND dayName = 4");
        MainActivity main = openMain(context);
        // The calendar icon only records an intent. The test builds WeekDaysActivity itself from
        // that intent so the list can be inspected.
        main.findViewById(R.id.imgCalendar).performClick();
        Intent toList = shadowOf(main).getNextStartedActivity();
        assertEquals(WeekDaysActivity.class.getName(), toList.getComponent().getClassName());
        WeekDaysActivity list = Robolectric.buildActivity(WeekDaysActivity.class, toList).setup().get();
        ShadowLooper.idleMainLooper();

        RecyclerView rows = list.findViewById(R.id.rvWeekDays);
        assertEquals(4, rows.getAdapter().getItemCount());
        View week1 = rows.getChildAt(0);
        assertEquals("Week 1", text(week1, R.id.txtParentWeekName));
        // The done count and the total are split over two TextViews, "3" and "/7".
        assertEquals("3", text(week1, R.id.txtParentDoneDays));
        assertEquals("/7", text(week1, R.id.txtParentTotalDays));
        ImageView state = week1.findViewById(R.id.imgParentDone);
        // getCreatedFromResId names the drawable's resource: a week in progress shows the running
        // star.
        assertEquals(R.drawable.ic_running_star, shadowOf(state.getDrawable()).getCreatedFromResId());

        RecyclerView days = week1.findViewById(R.id.rvChildWeekDays);
        assertEquals(7, days.getAdapter().getItemCount());
        // Child 4 of the week's day list is day 5, so the detail intent carries week 1, day 5.
        days.getChildAt(4).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(RunInDetailActivity.class.getName(), detail.getComponent().getClassName());
        WeekData day = (WeekData) detail.getSerializableExtra("week_data");
        assertEquals(1, day.weekName);
        assertEquals(5, day.dayName);
    }

    @Test
    public void stepCounterEventRaisesTodaysStepsInTileAndDatabaseAndTileOpensTracker() {
        AppUtils.getPreferences(context).edit().putBoolean("preference_steps_switch_on_off", true).commit();
        SensorManager sensors = context.getSystemService(SensorManager.class);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        // The controller is kept so the test can pause and resume the activity later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class)).setup();
        MainActivity main = controller.get();
        ShadowLooper.idleMainLooper();
        View tile = main.findViewById(R.id.llStepTracker);
        assertEquals(View.VISIBLE, tile.getVisibility());

        // No offset is stored for today before this, so the first reading 5000 becomes the day's
        // offset. The second reading 5042 then counts 42 steps.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{5000f}).build());
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{5042f}).build());
        assertEquals("42", text(main.findViewById(android.R.id.content), R.id.txtTotalSteps));
        // getDailyRecords for today's date returns today's record first; the 42 steps are saved
        // there as well as shown in the tile.
        DailyRecord today = new TrackerDatabase(context).getDailyRecords(StepUtils.getTodayDate(), false).get(0);
        assertEquals(42, today.steps);

        // Tapping the visible tile records an intent for StepTrackerActivity.
        tile.performClick();
        assertEquals(StepTrackerActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Paused, the Home tab stops listening to the step counter; resumed, it listens again.
        SensorEventListener home = shadowOf(sensors).getListeners().get(0);
        // Pausing must remove the tab's listener, leaving the shadow SensorManager with none.
        controller.pause();
        assertEquals(0, shadowOf(sensors).getListeners().size());
        controller.resume();
        // After resume the same listener instance must be registered again for the counter sensor,
        // not a new one.
        assertTrue(shadowOf(sensors).hasListener(home, counter));
    }
}
