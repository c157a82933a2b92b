/*
 * Checks the Home tab's start-up rules on a real MainActivity, using the static helpers from
 * HomeTabTest: sql edits plan rows, openMain builds and settles the activity, and text reads a
 * TextView. Each test first changes state: database rows, the steps switch in preferences, or a
 * registered step-counter sensor. Only then does it open the screen, because the tab reads that
 * state while it is being created. Swapping that order would test the default state instead.
 */
package com.galronor.tracker.home;

import static com.galronor.tracker.home.HomeTabTest.openMain;
import static com.galronor.tracker.home.HomeTabTest.sql;
import static com.galronor.tracker.home.HomeTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import utils.AppUtils;
import app.listeners.WeekIndicatorAdapter;
import com.galronor.tracker.activity.MainActivity;
import com.galronor.tracker.custom.KKViewPager;
import com.galronor.tracker.map.R;
import steps.StepUtils;
import model.WeekData;
import steps.StepDatabase;

/**
 * The rules the Home tab rests on: which week and day it opens at, when the step tile shows, and how
 * step-counter readings become today's steps.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void opensAtTheFirstUnfinishedWeekAndItsCurrentDay() {
        // Marking every day of week 1 as done and not running leaves week 2 as the first
        // unfinished week. That is the week the strip should select.
        sql(context, "UPDATE WeeklyData SET isDayComplete = 1, isRunning = 0 WHERE planId = 1 AND weekName = 1");
        // dayName is 1-based and pager pages are 0-based, so running day 3 of week 2 should put
        // the day pager on page 2.
        sql(context, "UPDATE WeeklyData SET isRunning = 1 WHERE planId = 1 AND weekName = 2 AND dayName = 3");
        MainActivity main = openMain(context);
        RecyclerView strip = main.findViewById(R.id.rvWeeksNumber);
        WeekIndicatorAdapter weeks = (WeekIndicatorAdapter) strip.getAdapter();
        // selected and completed are 0/1 flags. Week 1 is reported as finished but not picked, and
        // week 2 is the picked week.
        assertEquals(0, ((WeekData) weeks.items.get(0)).selected);
        assertEquals(1, ((WeekData) weeks.items.get(0)).completed);
        assertEquals(1, ((WeekData) weeks.items.get(1)).selected);
        KKViewPager pager = main.findViewById(R.id.viewpagerDayCard);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void stepTileFollowsTheSwitchAndNoSensorShowsTheDialog() {
        MainActivity off = openMain(context);
        // Nothing has set the switch preference yet, so the tile starts hidden.
        assertEquals(View.GONE, off.findViewById(R.id.llStepTracker).getVisibility());

        // commit writes synchronously, so the next openMain already reads the switch as on.
        AppUtils.getPreferences(context).edit().putBoolean("preference_steps_switch_on_off", true).commit();
        MainActivity on = openMain(context);
        assertEquals(View.VISIBLE, on.findViewById(R.id.llStepTracker).getVisibility());
        // This test registers no step-counter sensor, so with the switch on the activity finds
        // none and raises an alert titled with the no_sensor string.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(context.getString(R.string.no_sensor), shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void todaysStepsAreReadingsAboveTheDaysOffsetAndNeverNegative() {
        // The switch must be on, or the tile stays hidden, as the previous test shows.
        AppUtils.getPreferences(context).edit().putBoolean("preference_steps_switch_on_off", true).commit();
        // Today's offset stored earlier (counter was at 1000 when the day started).
        StepDatabase.getInstance(context).insertNewDay(1000, StepUtils.getToday(), StepUtils.getTodayDate());
        // Adding a TYPE_STEP_COUNTER sensor to the shadow SensorManager before the activity opens
        // lets the tab find a counter and register its listener.
        SensorManager sensors = context.getSystemService(SensorManager.class);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        MainActivity main = openMain(context);
        View screen = main.findViewById(android.R.id.content);

        // The reading 1500 minus the stored offset 1000 gives 500 steps for today.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{1500f}).build());
        assertEquals("500", text(screen, R.id.txtTotalSteps));
        // The counter restarted (reboot): a reading under the offset counts 0.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{300f}).build());
        // The reading 300 minus the offset 1000 is -700, which is shown as 0 rather than a
        // negative count.
        assertEquals("0", text(screen, R.id.txtTotalSteps));
    }
}
