/*
 * Runs the training-day flow from start to finish under Robolectric, against the app's bundled
 * TrackerDatabase. It covers the day detail screen, the run screen with its countdown, interval
 * timers, map panel and location-based distance, and the completed-run screen. Each screen is
 * opened with the "week_data" intent that dayIntent() builds from a database row. Time moves only
 * when a test idles the main looper for a set duration, so countdowns and interval timers advance
 * in step with those calls. finishRun() skips to the last of the 13 intervals and waits it out,
 * after which count() queries the database for the saved day state and history row.
 */
package com.galronor.tracker.run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.galronor.tracker.activity.CompletedRunActivity;
import com.galronor.tracker.activity.RunInDetailActivity;
import com.galronor.tracker.activity.RunTrackingCountActivity;
import com.galronor.tracker.activity.SettingActivity;
import com.galronor.tracker.map.R;
import com.galronor.tracker.utils.MyApplication;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.GoogleMap;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.TimerTask;

import app.database.TrackerDatabase;
import model.WeekData;

/**
 * Jobs J10-J14: the day detail, the run with its map and distance, the finish and the completed run,
 * each opened with the intent the app itself builds.
 */
@RunWith(RobolectricTestRunner.class)
public class RunFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grantLocation() {
        // Granted before every test so the run screen can start location updates without a prompt.
        // The completed-run test denies them again on purpose.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The "week_data" intent a day card's Start button builds (ActionClickListener). */
    static Intent dayIntent(Context context, Class<?> screen, int planId, int week, int day) {
        // Week days come back as a list ordered by day, so day numbers start at 1 and are shifted
        // to a 0-based index.
        WeekData weekData = new TrackerDatabase(context).getWeekDays(week, planId).get(day - 1);
        return new Intent(context, screen).putExtra("week_data", weekData);
    }

    /** Opens the run of plan 1, week 1, day 1 and lets the 3-second start countdown pass. */
    static RunTrackingCountActivity startRun(Context context) {
        RunTrackingCountActivity run = Robolectric.buildActivity(RunTrackingCountActivity.class,
                dayIntent(context, RunTrackingCountActivity.class, 1, 1, 1)).setup().get();
        // Four seconds covers the 3-second countdown with a second to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return run;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Location location(double latitude, double longitude) {
        // The fix is stamped with the current wall clock and elapsed-realtime clock.
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    @Test
    public void dayDetailShowsTheDayAndStartsItsRun() {
        RunInDetailActivity detail = Robolectric.buildActivity(RunInDetailActivity.class,
                dayIntent(app, RunInDetailActivity.class, 1, 1, 1)).setup().get();
        assertEquals("Week 1 - Day 1", text(detail.getWindow().getDecorView(), R.id.txtWeekDayName));
        // Plan 1, week 1, day 1 is expected to show 2:00 of walking and 1:00 of running.
        assertEquals("2:00", text(detail.getWindow().getDecorView(), R.id.txtWalkTimeDetail));
        assertEquals("1:00", text(detail.getWindow().getDecorView(), R.id.txtRunTimeDetail));

        detail.findViewById(R.id.imgPlayStop).performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(RunTrackingCountActivity.class.getName(), started.getComponent().getClassName());
        // The run screen receives the same day object, with dayId 1.
        assertEquals(1, ((WeekData) started.getSerializableExtra("week_data")).dayId);

        detail.findViewById(R.id.imgSetting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void proDayWithoutSubscriptionShowsTheWatchVideoDialog() {
        RunInDetailActivity detail = Robolectric.buildActivity(RunInDetailActivity.class,
                dayIntent(app, RunInDetailActivity.class, 1, 3, 1)).setup().get();
        detail.findViewById(R.id.imgPlayStop).performClick();
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.imgClose).performClick();
        assertTrue(!dialog.isShowing());

        detail.findViewById(R.id.imgPlayStop).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        // Taking the watch-video path starts the run and closes the dialog.
        second.findViewById(R.id.llWatchVideo).performClick();
        assertEquals(RunTrackingCountActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!second.isShowing());
    }

    @Test
    public void runCountsDownThenPlaysTheIntervals() {
        ActivityController<RunTrackingCountActivity> controller = Robolectric.buildActivity(RunTrackingCountActivity.class,
                dayIntent(app, RunTrackingCountActivity.class, 1, 1, 1)).create();
        RunTrackingCountActivity run = controller.get();
        View root = run.binding.getRoot();
        assertEquals(View.VISIBLE, root.findViewById(R.id.llCountDownTimer).getVisibility());
        assertEquals("3", text(root, R.id.txtCountDownTimer));
        controller.start().postCreate(null).resume().visible();
        // The rest of the lifecycle runs first, and only then does the countdown get time to
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertEquals(View.GONE, root.findViewById(R.id.llCountDownTimer).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.relativeMain).getVisibility());
        assertEquals("Walk", text(root, R.id.txtRunName));
        assertEquals("1/13", text(root, R.id.txtTotalRun));
        // The two spaces around the number are part of the spoken text, so the match is exact.
        assertEquals("Walk for  2  minutes", shadowOf(MyApplication.textToSpeech).getLastSpokenText());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The actual text is passed as the failure message, so a failed prefix match shows what
        // was displayed.
        assertTrue(text(root, R.id.txtTotalTimeRunning), text(root, R.id.txtTotalTimeRunning).startsWith("01:"));
        assertTrue(text(root, R.id.txtTimeLeft), text(root, R.id.txtTimeLeft).startsWith("Time left - 19:"));

        // Next and previous move the interval counter without waiting for the current interval to
        // end.
        root.findViewById(R.id.imgNextRunWalk).performClick();
        assertEquals("Run", text(root, R.id.txtRunName));
        assertEquals("2/13", text(root, R.id.txtTotalRun));
        root.findViewById(R.id.imgPreviousRunWalk).performClick();
        assertEquals("1/13", text(root, R.id.txtTotalRun));

        root.findViewById(R.id.imgPauseCount).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.llPause).getVisibility());
        // While paused, time left must stay the same across five seconds, and once resumed it must
        // change within three.
        String paused = text(root, R.id.txtTimeLeft);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(paused, text(root, R.id.txtTimeLeft));
        root.findViewById(R.id.llResume).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.llPause).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(!paused.equals(text(root, R.id.txtTimeLeft)));

        root.findViewById(R.id.imgLock).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.llLock).getVisibility());
        // Clicking the unlock progress view is enough to remove the lock overlay in this test.
        root.findViewById(R.id.unlockProgress).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.llLock).getVisibility());

        // Back, like End, asks first: the run goes on until Quit.
        run.onBackPressed();
        assertEquals(View.VISIBLE, root.findViewById(R.id.llQuite).getVisibility());
        assertFalse(run.isFinishing());
        root.findViewById(R.id.txtCancel).performClick();
        root.findViewById(R.id.llEnd).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.llQuite).getVisibility());
        root.findViewById(R.id.txtCancel).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.llQuite).getVisibility());
        // performClick runs the listener even though the panel is hidden after Cancel, so Quit
        // still finishes the run.
        root.findViewById(R.id.txtQuite).performClick();
        assertTrue(run.isFinishing());
    }

    @Test
    public void leavingTheRunStopsItsTimers() {
        ActivityController<RunTrackingCountActivity> controller = Robolectric.buildActivity(RunTrackingCountActivity.class,
                dayIntent(app, RunTrackingCountActivity.class, 1, 1, 1)).setup();
        RunTrackingCountActivity run = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The root view is taken before destroy so it can still be read after the activity is
        // gone.
        View root = run.binding.getRoot();
        controller.pause().stop().destroy();
        String timeLeft = text(root, R.id.txtTimeLeft);
        float progress = ((CircularProgressBar) root.findViewById(R.id.circularProgressBar)).getProgress();
        // After ten seconds of idling, time left and progress are unchanged, which shows no timer
        // callback updated the views after destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(timeLeft, text(root, R.id.txtTimeLeft));
        assertEquals(progress, ((CircularProgressBar) root.findViewById(R.id.circularProgressBar)).getProgress(), 0f);
        // A cancelled Timer takes no more tasks.
        assertThrows(IllegalStateException.class, () -> run.tickTimer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0L));
    }

    @Test
    public void mapPanelAndLocationUpdatesAddUpTheDistance() {
        RunTrackingCountActivity run = startRun(app);
        View root = run.binding.getRoot();
        // Opening the map panel must also leave a ready mapController, which the later camera and
        // map-type checks use.
        root.findViewById(R.id.imgMapVisible).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.rlMapView).getVisibility());
        assertNotNull(run.mapController);

        // About 111 m north, then 111 m more.
        run.listener.onLocationResult(LocationResult.create(Collections.singletonList(location(48.0, 11.0))));
        run.listener.onLocationResult(LocationResult.create(Collections.singletonList(location(48.001, 11.0))));
        run.listener.onLocationResult(LocationResult.create(Collections.singletonList(location(48.002, 11.0))));
        // Each 0.001° step of latitude is about 0.111 km, so the two gaps add up to 0.222, shown
        // with two decimals as 0.22.
        assertEquals("0.22", text(root, R.id.txtDistanceOfRunFront));
        // Every fix is kept as a path point, so three fixes give three points.
        assertEquals(3, run.latLongList.size());

        root.findViewById(R.id.imgMyLocation).performClick();
        // My-location centres the camera on the last fix at zoom 18.
        assertEquals(48.002, run.mapController.getCameraPosition().target.latitude, 1e-9);
        assertEquals(18.0f, run.mapController.getCameraPosition().zoom, 0f);
        // Each click toggles between satellite and normal.
        root.findViewById(R.id.imgMapType).performClick();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, run.mapController.getMapType());
        root.findViewById(R.id.imgMapType).performClick();
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, run.mapController.getMapType());
        root.findViewById(R.id.imgCloseMap).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.relativeMain).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rlMapView).getVisibility());
    }

    /** Skips to the last interval and lets it end; returns the intent that opens the completed run. */
    static Intent finishRun(RunTrackingCountActivity run) {
        View root = run.binding.getRoot();
        // Twelve clicks move the counter from 1/13 to 13/13. Idling after each click lets that
        // interval's posted work run before the next one.
        for (int i = 1; i < 13; i++) {
            root.findViewById(R.id.imgNextRunWalk).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("13/13", text(root, R.id.txtTotalRun));
        // Two minutes and two seconds are enough for the last interval to run out, after which the
        // screen finishes itself and starts the completed-run screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2).plusSeconds(2));
        assertTrue(run.isFinishing());
        return shadowOf(run).getNextStartedActivity();
    }

    static int count(Context context, String sql) {
        // Reads the first column of the first row. The query must return at least one row, or
        // getInt fails. The cursor closes before the database does.
        SQLiteDatabase db = new TrackerDatabase(context).openDatabase2();
        try (Cursor cursor = db.rawQuery(sql, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            db.close();
        }
    }

    @Test
    public void lastIntervalFinishesTheDayAndOpensTheCompletedRun() {
        RunTrackingCountActivity run = startRun(app);
        run.listener.onLocationResult(LocationResult.create(Collections.singletonList(location(48.0, 11.0))));
        // The two fixes are 0.01° of latitude apart, about 1.11 km, which is the distance the
        // completed-run intent must carry.
        run.listener.onLocationResult(LocationResult.create(Collections.singletonList(location(48.01, 11.0))));
        Intent completed = finishRun(run);

        assertEquals(CompletedRunActivity.class.getName(), completed.getComponent().getClassName());
        // Finishing day 1 marks it complete and no longer running, and marks day 2 (row id 2) as
        // the running day.
        assertEquals(1, count(app, "SELECT isDayComplete FROM WeeklyData WHERE id = 1"));
        assertEquals(0, count(app, "SELECT isRunning FROM WeeklyData WHERE id = 1"));
        assertEquals(1, count(app, "SELECT isRunning FROM WeeklyData WHERE id = 2"));
        int historyId = completed.getIntExtra("historyDataId", 0);
        // The history row is found by the id passed in the intent, and it must record day 1 with
        // all 13 intervals.
        assertEquals(1, count(app, "SELECT COUNT(*) FROM HistoryData WHERE HId = " + historyId + " AND HDayId = 1 AND HTotalEx = 13"));
        assertEquals("1.11", completed.getStringExtra("totalDistanceForRunAndWalk"));
        assertTrue(completed.getStringExtra("totalTimeForRunAndWalk").matches("\\d\\d:\\d\\d:\\d\\d"));
        assertNotNull(completed.getStringExtra("totalCaloriesForRunAndWalk"));
    }

    @Test
    public void completedRunShowsPaceDetailsFeedbackShareAndSavesTheMapSnapshot() {
        Intent intent = finishRun(startRun(app));
        // The time and distance are replaced so the pace is easy to check: 30 minutes over 5.0
        // gives 06:00.
        intent.putExtra("totalTimeForRunAndWalk", "00:30:00").putExtra("totalDistanceForRunAndWalk", "5.0");
        // Location is granted in the prompt that the screen's onCreate shows, before its map is ready.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Only create() is run at first, so the permission request it makes can be read before the
        // map is set up.
        ActivityController<CompletedRunActivity> controller = Robolectric.buildActivity(CompletedRunActivity.class, intent).create();
        CompletedRunActivity done = controller.get();
        String[] asked = shadowOf(done).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        // Request code 101 and results of 0 (PERMISSION_GRANTED) deliver the grant the same way
        // the system prompt would.
        done.onRequestPermissionsResult(101, asked, new int[]{0, 0});
        controller.start().postCreate(null).resume().visible();
        // The camera must be centred on the latitude of the screen's location tracker.
        assertEquals(done.locationTracker.getLatitude(), done.googleMap.getCameraPosition().target.latitude, 1e-9);
        View root = done.binding.getRoot();
        assertEquals("5.0", text(root, R.id.txxTotalMainTopMile));
        assertEquals("06:00", text(root, R.id.txtTotalPace));

        root.findViewById(R.id.cardDropDown).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.llRecordCount).getVisibility());
        root.findViewById(R.id.cardDropDown).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.llRecordCount).getVisibility());

        View smileys = root.findViewById(R.id.smile_rating);
        // Down and up at the same spot make a tap at 90% of the widget's width, and the assertion
        // ties that tap to the feedback_5 text.
        float x = smileys.getWidth() * 0.9f;
        smileys.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        smileys.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10, 0));
        assertEquals(done.getString(R.string.feedback_5), text(root, R.id.edtFeedbackText));

        root.findViewById(R.id.llShare).performClick();
        Intent chooser = shadowOf(done).getNextStartedActivity();
        // Sharing goes through a chooser, so the share text is read from the intent wrapped inside
        // it.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Total distance : 5.0"));

        // Idling lets the map snapshot be saved before the database is checked for a PNG path
        // under an images folder.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count(app, "SELECT COUNT(*) FROM HistoryData WHERE HId = " + done.historyDataId
                + " AND HImagePath LIKE '%/images/%.png'"));
    }
}
