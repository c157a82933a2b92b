/*
 * Checks the run's rules under Robolectric: the intervals built from a WeekData, which interval
 * kind location distance is filed under, the tick-driven clock and calories, Previous refunding
 * time, and the database rows when a day ends. Most tests start a run through RunFlowTest.startRun
 * and drive it by clicking the Next and Previous image views. After each click they idle the main
 * looper so posted UI updates land before the shown text is read. The last test grants fine
 * location and stores plan 2 in the preferences before the activity is built.
 */
package com.galronor.tracker.run;

import static com.galronor.tracker.run.RunFlowTest.count;
import static com.galronor.tracker.run.RunFlowTest.dayIntent;
import static com.galronor.tracker.run.RunFlowTest.location;
import static com.galronor.tracker.run.RunFlowTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.galronor.tracker.activity.RunTrackingCountActivity;
import com.galronor.tracker.map.R;
import com.google.android.gms.location.LocationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import app.listeners.DurationItem;
import model.WeekData;

/**
 * The rules the run rests on: the intervals of a day, where a location update's distance goes, the
 * elapsed clock and calories, and which day becomes current when a run ends.
 */
@RunWith(RobolectricTestRunner.class)
public class RunRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Flattens the items into the first letter of each label followed by its minutes, so a
     * 2-minute walk then a 3-minute run gives "W2R3". Each element is cast to DurationItem, so any
     * other element type throws ClassCastException.
     */
    private static String intervals(ArrayList items) {
        StringBuilder out = new StringBuilder();
        for (Object item : items) {
            out.append(((DurationItem) item).label.charAt(0)).append(((DurationItem) item).minutes);
        }
        return out.toString();
    }

    @Test
    public void intervalsAlternateWalkAndRunUntilTheDayIsFilled() {
        WeekData day = new WeekData();
        day.walkTime = 2;
        day.runTime = 3;
        day.totalTime = 12;
        // Walk 2 and run 3 repeat as W2,R3,W2,R3, which is 10 minutes, and the remaining 2 of the
        // 12 minutes hold exactly one more walk.
        assertEquals("W2R3W2R3W2", intervals(common.RunIntervals.getIntervals(day)));
        day.runTime = 0;
        day.totalTime = 30;
        // A run time of 0 gives one walk spanning all 30 minutes rather than walks alternating
        // with empty runs.
        assertEquals("W30", intervals(common.RunIntervals.getIntervals(day)));
    }

    @Test
    public void distanceGoesToTheCurrentIntervalsKind() {
        RunTrackingCountActivity run = RunFlowTest.startRun(app);
        // The first fix only sets a starting point; the second is 0.001 degree of latitude
        // further, about 0.111 km, credited to the interval the run started in.
        run.listener.onLocationResult(LocationResult.create(Collections.singletonList(location(48.0, 11.0))));
        run.listener.onLocationResult(LocationResult.create(Collections.singletonList(location(48.001, 11.0))));
        // Next moves on to the run interval, so the distance of the following fix goes to the run
        // array.
        run.binding.getRoot().findViewById(R.id.imgNextRunWalk).performClick();
        run.listener.onLocationResult(LocationResult.create(Collections.singletonList(location(48.003, 11.0))));
        assertEquals(1, run.totalDistanceForWalkArray.size());
        assertEquals(1, run.totalDistanceForRunArray.size());
        // The 0.002 degree step is about 0.222 km. The front distance shows both legs together,
        // 0.111 + 0.222 = 0.333, printed as 0.33.
        assertEquals(0.222, (Double) run.totalDistanceForRunArray.get(0), 0.002);
        assertEquals("0.33", text(run.binding.getRoot(), R.id.txtDistanceOfRunFront));
    }

    @Test
    public void elapsedClockAndCaloriesFollowTheTicks() {
        RunTrackingCountActivity run = RunFlowTest.startRun(app);
        // The real timer is cancelled and the clock zeroed so that only the hand-run ticks below
        // advance it and the recorded values stay predictable.
        run.tickTimer.cancel();
        run.hours = 0;
        run.minutes = 0;
        run.seconds = 0;
        // The array has 62 slots so that indexes 1 to 61 match the tick numbers; index 0 stays
        // unused.
        String[] shown = new String[62];
        for (int tick = 1; tick <= 61; tick++) {
            // Each run of this JobRunnable counts as one second, as the 61 runs reaching 00:01:01
            // show.
            new androidx.activity.JobRunnable(17, run).run();
            shown[tick] = text(run.binding.getRoot(), R.id.txtTotalMainTime);
        }
        // A full minute is carried on the tick that reaches it.
        assertEquals("00:00:59 00:01:00 00:01:01", shown[59] + " " + shown[60] + " " + shown[61]);
        // The map screen's clock shows the same elapsed time as the main clock.
        assertEquals("00:01:01", text(run.binding.getRoot(), R.id.txtMapTotalTime));
        // 61 s * 2 * 3.5 * 75 kg / 6000
        assertEquals("5.34", text(run.binding.getRoot(), R.id.txtTotalCal));
    }

    @Test
    public void previousAddsBackTheTimeSpentAndTheIntervalReturnedTo() {
        RunTrackingCountActivity run = RunFlowTest.startRun(app);
        android.view.View root = run.binding.getRoot();
        // Two Next clicks move from the first of 13 intervals to the third, which is a walk.
        for (int i = 0; i < 2; i++) {
            root.findViewById(R.id.imgNextRunWalk).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Walk 3/13", text(root, R.id.txtRunName) + " " + text(root, R.id.txtTotalRun));
        // Thirty seconds pass on the main looper's clock inside Walk 3 before the time left is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        int left = secondsLeft(root);
        root.findViewById(R.id.imgPreviousRunWalk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Run 2/13", text(root, R.id.txtRunName) + " " + text(root, R.id.txtTotalRun));
        // The 30 s spent in Walk 3 and Run 2's minute come back: 16:29 becomes 17:59.
        assertEquals(left + 30 + 60, secondsLeft(root));
    }

    /**
     * Strips the "Time left - " prefix and parses the rest into seconds, so 16:29 is 989 and 17:59
     * is 1079, a difference of 90.
     */
    private static int secondsLeft(android.view.View root) {
        return formatting.TimeFormatter.parse(text(root, R.id.txtTimeLeft).replace("Time left - ", ""));
    }

    @Test
    public void finishingADayOfALaterPlanMakesItsNextDayCurrent() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        utils.AppUtils.getPreferences(app).edit().putInt("preference_selected_plan_id", 2).apply();
        RunTrackingCountActivity run = Robolectric.buildActivity(RunTrackingCountActivity.class,
                dayIntent(app, RunTrackingCountActivity.class, 2, 4, 1)).setup().get();
        // Four seconds of looper time run before weekData and the interval list are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        int dayId = run.weekData.dayId;
        // Starting at 1, the loop clicks Next one time fewer than there are intervals, which
        // reaches the last interval; the extra click after the loop finishes the day.
        for (int i = 1; i < run.durationItemsarray.size(); i++) {
            run.binding.getRoot().findViewById(R.id.imgNextRunWalk).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        run.binding.getRoot().findViewById(R.id.imgNextRunWalk).performClick();
        // The finished row is marked complete, and the row with the next id becomes the running
        // one while still belonging to plan 2.
        assertEquals(1, count(app, "SELECT isDayComplete FROM WeeklyData WHERE id = " + dayId));
        assertEquals(1, count(app, "SELECT isRunning FROM WeeklyData WHERE id = " + (dayId + 1)));
        assertEquals(2, count(app, "SELECT planId FROM WeeklyData WHERE id = " + (dayId + 1)));
    }
}
