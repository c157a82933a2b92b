/*
 * Checks StepTrackerActivity: today's steps against the goal, the weekly bar chart, live
 * step-counter readings, the goal picker, and the no-sensor dialog. setUp prepares the database
 * and grants ACTIVITY_RECOGNITION before any screen opens. trackSteps turns the steps switch on in
 * preferences, and it must run before the activity is built because the screen reads it while
 * starting. The helper open builds the activity and settles the main looper, so each assertion
 * sees views already filled from the database and preferences.
 */
package com.galronor.tracker.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.galronor.tracker.activity.StepTrackerActivity;
import com.galronor.tracker.map.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import utils.AppUtils;
import app.database.TrackerDatabase;
import model.WeekDate;

/** J27-J28: the step tracker screen (Home step tile -> Step tracker). */
@RunWith(RobolectricTestRunner.class)
public class StepTrackerTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        new TrackerDatabase(context).prepareDatabase(false);
        // The activity-recognition permission is granted up front, so the screen's permission
        // check passes without a prompt.
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
    }

    private StepTrackerActivity open() {
        StepTrackerActivity activity = Robolectric.buildActivity(StepTrackerActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * The switch is read when the screen starts, so this must be called before open or before
     * building a controller.
     */
    private void trackSteps() {
        AppUtils.getPreferences(context).edit().putBoolean("preference_steps_switch_on_off", true).commit();
    }

    private static String text(StepTrackerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** J27: this week's dailyRecords give today's steps against the goal and seven bars. */
    @Test
    public void showsTodaysStepsAgainstTheGoalAndTheWeekBars() {
        // The screen is opened once only to learn this week's seven dates, so the records saved
        // next use exactly the dates it will look up.
        List<WeekDate> week = open().getWeekData();
        // This is the same dd/MM/yyyy form as WeekDate.date, so the loop can spot which of the
        // seven days is today.
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date());
        TrackerDatabase db = new TrackerDatabase(context);
        int todaySteps = 0;
        for (int i = 0; i < 7; i++) {
            WeekDate day = week.get(i);
            // Day i gets 1000 * (i + 1) steps, from 1000 up to 7000, so every bar height is
            // distinct and checkable.
            int steps = 1000 * (i + 1);
            // Each record's time is the day's date part from fullDate with noon appended.
            db.saveDailyRecord(steps, 0.0, 0.0, "", day.date, day.fullDate.split(" ")[0] + " 12:00:00", false);
            if (day.date.equals(today)) {
                todaySteps = steps;
            }
        }

        // A second, fresh screen is opened so it reads the records just saved.
        StepTrackerActivity activity = open();

        assertEquals(String.valueOf(todaySteps), text(activity, R.id.txtTotalSteps));
        // No goal has been stored, so the default goal of 500 shows.
        assertEquals("500", text(activity, R.id.txtMainStepGoal));
        assertEquals("Goal 500", text(activity, R.id.txtUnderStepsGoal));
        if (todaySteps > 0) {
            CircularProgressBar ring = activity.findViewById(R.id.circularProgressBar);
            // The ring's maximum is the goal, and its progress is the raw step count, even when
            // the count is above the goal.
            assertEquals(500f, ring.getProgressMax(), 0f);
            assertEquals(todaySteps, ring.getProgress(), 0f);
        }
        IBarDataSet bars = ((BarChart) activity.findViewById(R.id.chart)).getData().getDataSetByIndex(0);
        assertEquals(7, bars.getEntryCount());
        for (int i = 0; i < 7; i++) {
            // The bars follow the week's order: bar i has height 1000 * (i + 1).
            assertEquals(1000f * (i + 1), bars.getEntryForIndex(i).getY(), 0f);
        }
    }

    /** J28: step-counter readings raise today's count from the first reading of the day. */
    @Test
    public void stepCounterEventsRaiseTodaysCount() {
        trackSteps();
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);

        ActivityController<StepTrackerActivity> controller = Robolectric.buildActivity(StepTrackerActivity.class).setup();
        StepTrackerActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        // The activity itself is the SensorEventListener, registered for the counter after setup.
        assertTrue(shadowOf(sensors).hasListener(activity, counter));
        // Paused, the screen stops listening; resumed, it listens again.
        controller.pause();
        assertFalse(shadowOf(sensors).hasListener(activity));
        controller.resume();
        assertTrue(shadowOf(sensors).hasListener(activity, counter));
        // The first reading, 5000, sets today's starting point, and the second, 5042, counts 42
        // steps.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{5000f}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{5042f}).build());

        assertEquals("42", text(activity, R.id.txtTotalSteps));
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date());
        // The count is also saved in today's daily record, not only shown on screen.
        assertEquals(42, new TrackerDatabase(context).getDailyRecords(today, false).get(0).steps);
    }

    /** J27: the goal sheet offers 500..6000; picking 3000 and OK stores it and the screen shows it. */
    @Test
    public void goalSheetStoresThePickedGoal() {
        StepTrackerActivity activity = open();
        activity.findViewById(R.id.llStepsGoal).performClick();
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        NumberPicker picker = sheet.findViewById(R.id.numberStepsGoal);
        // The picker shows twelve labels, from 500 at index 0 to 6000 at index 11.
        assertEquals("500", picker.getDisplayedValues()[0]);
        assertEquals("6000", picker.getDisplayedValues()[11]);

        picker.setValue(6);
        // setValue called from code does not notify the picker's listener, so the test calls the
        // registered listener itself to pass the change to the sheet.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 1, 6);
        // OK stores the chosen goal under preference_set_goal_step and refreshes both goal texts
        // on the screen.
        sheet.findViewById(R.id.txtOkayStepGoal).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(3000, AppUtils.getPreferences(context).getInt("preference_set_goal_step", 0));
        assertEquals("3000", text(activity, R.id.txtMainStepGoal));
        assertEquals("Goal 3000", text(activity, R.id.txtUnderStepsGoal));
    }

    /** Without a step counter the screen explains it, and closes when the dialog is dismissed. */
    @Test
    public void withoutAStepSensorTheDialogShowsAndTheScreenCloses() {
        // The switch is on but no counter sensor is registered, so the screen finds none and shows
        // the no_sensor dialog.
        trackSteps();
        StepTrackerActivity activity = open();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.no_sensor), shadowOf(dialog).getTitle().toString());

        // The dialog's neutral button dismisses it, and dismissing it finishes the activity.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
