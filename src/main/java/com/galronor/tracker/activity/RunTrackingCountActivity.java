/*
 * Runs a timed run-and-walk workout screen: a start countdown, then a series of timed intervals
 * with an optional map, and after the last interval a saved day result and a hand-off to the
 * completion screen. onCreate wires ten tap targets to RunTrackingClickListener kinds 0 to 9 and
 * starts the countdown animation, which is given this activity as its listener. setProgressData
 * starts the countdown for durationItemsarray at currentPosition and announces it by speech.
 * clickNextRunWalk records the seconds spent, moves currentPosition forward or back, and restarts
 * the interval and time-left countdowns. The state they share sits in public fields such as
 * currentPosition, elapsedSeconds, finishSeconds and the timers, and each listener object is
 * handed this activity.
 */
package com.galronor.tracker.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.LatLng;
import com.galronor.tracker.map.R;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.galronor.tracker.model.TrackingLocation;
import com.google.gson.Gson;


import ui.databinding.RunTrackingBinding;

import common.ResultCallback;

import app.database.TrackerDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

import steps.notify.StepNotifier;

import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import model.WeekData;
import gps.LocationTracker;
import countdown.CountDownAnimation;
import locale.LocaleHelper;
import androidx.core.content.ContextCompat;
import utils.AppUtils;
import formatting.TimeFormatter;

import app.listeners.RunLocationCallback;
import app.listeners.RunTrackingClickListener;
import app.listeners.DurationItem;
import app.listeners.WeekIndicatorAdapter;
import app.listeners.RunCountdownTimer;
import app.listeners.TimeLeftCountdown;

/**
 * Serves as the listener of the start countdown, set in onCreate, and as the callback that
 * receives the map in onMapReady.
 */
public final class RunTrackingCountActivity extends AppCompatActivity implements ResultCallback, OnMapReadyCallback {

    public RunTrackingBinding binding;
    public TrackerDatabase db;
    public final String TAG = "TAG";
    public FusedLocationProviderClient apiClient;
    public LocationRequest locationRequest;
    /**
     * Removed from apiClient in onDestroy, but only when both are set.
     */
    public RunLocationCallback listener;

    /**
     * The start countdown shown when the screen opens. onCreate posts its runnable once per
     * second, and onDestroy removes any posts still pending.
     */
    public CountDownAnimation timer;
    public GoogleMap mapController;

    /**
     * Created by setupLocationTracker. onMapReady reads its latitude and longitude when permission
     * is granted, so in that case it must exist before the map is ready.
     */
    public LocationTracker locationTracker;

    /**
     * The day being run. Its dayId, dayName and weekName pick the WeeklyData row to complete, fill
     * the history row and decide whether the next day is unlocked.
     */
    public WeekData weekData = new WeekData();
    /**
     * Route points, sent to the completion screen as JSON in the latLongData extra.
     */
    public ArrayList latLongList;
    /**
     * The workout's intervals in order. Each item's minutes and label drive its countdown, and its
     * selected value marks it as done in the indicator.
     */
    public ArrayList<DurationItem> durationItemsarray;
    public double latitude, longitude;

    /**
     * Seconds spent in the current interval. It is reset to 0 whenever an interval starts afresh.
     */
    public int elapsedSeconds;
    /**
     * Index into durationItemsarray of the interval being run. The run finishes when a step is
     * taken from the last index.
     */
    public int currentPosition;

    // The run's elapsed clock, counted each second by the tick timer (JobRunnable kind 17).
    public int hours;
    public int minutes;
    public int seconds;

    // The last position from the location updates, and whether the map type toggle shows satellite next.
    public TrackingLocation location;
    public boolean isSatelliteView = true;

    public boolean isOnClick = true;

    public final float DEFAULT_ZOOM = 18.0f;

    /**
     * Seconds completed per interval. clickNextRunWalk appends them to the walk or the run list by
     * label, and the lists are sent on as JSON.
     */
    public int totalTimeForRunAndWalk;
    public ArrayList totalTimeForRunArray;
    public ArrayList totalTimeForWalkArray;

    public int totalDistanceForRunAndWalk;
    /**
     * Sent as JSON next to the time lists; nothing in this class adds to them.
     */
    public ArrayList totalDistanceForRunArray;
    public ArrayList totalDistanceForWalkArray;
    /**
     * Length in seconds of the overall time-left countdown that setTotalTimeLeftTimer starts.
     */
    public int finishSeconds;
    public int isMinus;

    /**
     * Used instead of the interval's full length when setProgressData is called with isUpdateList
     * false.
     */
    public long waitMillis;

    /**
     * Countdown of the current interval, replaced every time setProgressData runs.
     */
    public CountDownTimer waitTimer;

    /**
     * Cancelled only when the last interval ends or the screen is destroyed, so it keeps running
     * across interval changes.
     */
    public Timer tickTimer;

    public double totalCalorie;

    /**
     * Recreated on every setupWorkoutIndicator call.
     */
    public WeekIndicatorAdapter rvWorkoutIndicatorAdapter;
    public CountDownTimer timeLeftTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView adds content, or the window
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Lets the layout extend under the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        binding = RunTrackingBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        setContentView(root);

        // One database helper serves the whole screen, and the finish path opens its own
        // connections through it.
        db = new TrackerDatabase(this);
        // All tap targets share one listener class, and the integer picks the action, from 0 for
        // the lock icon to 9 for the quit text.
        binding.imgLock.setOnClickListener(new RunTrackingClickListener(this, 0));
        binding.unlockProgress.setOnClickListener(new RunTrackingClickListener(this, 1));
        binding.imgMapVisible.setOnClickListener(new RunTrackingClickListener(this, 2));
        binding.imgPauseCount.setOnClickListener(new RunTrackingClickListener(this, 3));
        binding.llResume.setOnClickListener(new RunTrackingClickListener(this, 4));
        binding.imgNextRunWalk.setOnClickListener(new RunTrackingClickListener(this, 5));
        binding.imgPreviousRunWalk.setOnClickListener(new RunTrackingClickListener(this, 6));
        binding.llEnd.setOnClickListener(new RunTrackingClickListener(this, 7));
        binding.txtCancel.setOnClickListener(new RunTrackingClickListener(this, 8));
        binding.txtQuite.setOnClickListener(new RunTrackingClickListener(this, 9));
        binding.llCountDownTimer.setVisibility(View.VISIBLE);
        // The starting count is read from the text already in the layout, so that text must be a
        // plain integer or parseInt throws.
        timer = new CountDownAnimation(binding.txtCountDownTimer, Integer.parseInt(binding.txtCountDownTimer.getText().toString()));
        timer.listener = this;
        // Each tick shrinks the number toward its centre while it fades out.
        Animation scaleAnimation = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        Animation alphaAnimation = new AlphaAnimation(1f, 0f);

        // Passing false lets each child animation keep its own interpolator.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        timer.animation = animationSet;

        // Neither child has a duration, so the set reports 0 and gets one second, which matches
        // the one-second spacing of the ticks below.
        if (animationSet.getDuration() == 0) {
            Animation animation = timer.animation;
            animation.setDuration(1000);
        }

        timer.startCount = Integer.parseInt(binding.txtCountDownTimer.getText().toString());
        // Pending ticks are dropped before the count restarts, so starting again cannot double the
        // ticks.
        timer.handler.removeCallbacks(timer.countDownRunnable);
        timer.textView.setText("" + timer.startCount);
        timer.textView.setVisibility(View.VISIBLE);
        timer.currentCount = timer.startCount;
        // One tick runs now and one more at each full second up to startCount. A start of 3 posts
        // at 0, 1000, 2000 and 3000 ms, four runs in all.
        timer.handler.post(timer.countDownRunnable);
        int n = timer.startCount;
        for (int i = 1; i <= n; i++) {
            timer.handler.postDelayed(timer.countDownRunnable, (long) 1000 * i);

            if (i == n) {
                break;
            }
        }

    }



    @Override
    public final void onMapReady(GoogleMap map) {
        mapController = map;
        mapController.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        // The my-location button and the map toolbar are switched off.
        mapController.getUiSettings().setMyLocationButtonEnabled(false);
        GoogleMap map1 = mapController;
        map1.getUiSettings().setMapToolbarEnabled(false);

        // Without fine location permission, the permission is requested and the pin and camera use
        // fixed coordinates instead.
        LatLng myLocation;
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // 101 is the request code that comes back with the permission result.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
            myLocation = new LatLng(-32, 151);
        } else {
            // This branch requires locationTracker to have been created already.
            myLocation = new LatLng(locationTracker.getLatitude(), locationTracker.getLongitude());
        }
        if (mapController != null) {
            // One marker is added at the chosen position each time the map becomes ready.
            MarkerOptions pinOptions = new MarkerOptions();
            pinOptions.position(myLocation);
            mapController.addMarker(pinOptions);
        }
        if (mapController != null) {
            mapController.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 17.0F));
        }
    }

    /**
     * Starts the countdown for the interval at position. With isUpdateList true, it resets
     * elapsedSeconds, refreshes the ring, labels, background and counter, and runs the full
     * interval. With false, only the countdown restarts, for waitMillis. Both cases announce the
     * interval by speech.
     */
    public final void setProgressData(int position, boolean isUpdateList) {
        long millisInFuture;
        if (isUpdateList) {
            elapsedSeconds = 0;
            // The ring's maximum is in seconds; 3 minutes gives 180.
            binding.circularProgressBar.setProgressMax(((DurationItem) durationItemsarray.get(position)).minutes * 60
            );

            binding.txtTotalTimeRunning
                    .setText((TimeFormatter.format(((DurationItem) durationItemsarray.get(position)).minutes *
                            60)));
            binding.txtRunName.setText(((DurationItem) durationItemsarray.get(position)).label);
            Log.e(TAG, "setProgressData:==>>Name==>>>  " + ((DurationItem) durationItemsarray.get(position)).label + "  " + getString(
                            R.string.run) +
                    "  " + getString(R.string.walk));
            // Only the exact label "Run" picks the jogging background; any other label gets the
            // walking one.
            if ("Run".equals(((DurationItem) durationItemsarray.get(position)).label)) {
                binding.relativeMain.setBackgroundDrawable(getDrawable(R.drawable.bg_jog_track));
            } else
                binding.relativeMain.setBackgroundDrawable(getDrawable(R.drawable.bg_walk_track));
            binding.txtMapRunTitle.setText(((DurationItem) durationItemsarray.get(position)).label);
            binding.txtMapRunTime
                    .setText((TimeFormatter.format(((DurationItem) durationItemsarray.get(position)).minutes *
                            60)));

            // The counter reads currentPosition, not position, so the third of five intervals
            // shows 3/5 only when callers pass currentPosition.
            binding.txtTotalRun.setText((currentPosition + 1) + "" + "/" + durationItemsarray.size());
            // For example, 3 minutes gives 180000 ms.
            millisInFuture = ((DurationItem) durationItemsarray.get(position)).minutes * 60 * 1000L;
        } else {
            millisInFuture = waitMillis;
        }

        // The spoken minutes come from minutes * 60 / 60, so a 3-minute interval is read out as 3.
        String textForSpeech = ((DurationItem) durationItemsarray.get(position)).label + " " + getString(R.string._for) + "  " + MathKt.roundToInt(((DurationItem) durationItemsarray.get(position)).minutes * 60 /
                60) + "  " + getString(R.string.mintues);
        Log.e(TAG, "setProgressData:textForSpeech==>>  " + textForSpeech);
        StepNotifier.speak(this, textForSpeech);
        // The new countdown replaces waitTimer without cancelling the old one, so callers cancel
        // it first, as clickNextRunWalk does.
        waitTimer = new RunCountdownTimer(millisInFuture, this, position).start();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        RunLocationCallback locationCallback = listener;
        // The updates exist only once the countdown has ended.
        if (apiClient != null && locationCallback != null) {
            apiClient.removeLocationUpdates(locationCallback);
        }
        // The start countdown and the interval, time-left and elapsed-clock timers end with the
        // screen; the last three exist only once the countdown has ended.
        if (timer != null) timer.handler.removeCallbacks(timer.countDownRunnable);
        if (waitTimer != null) waitTimer.cancel();
        if (timeLeftTimer != null) timeLeftTimer.cancel();
        if (tickTimer != null) tickTimer.cancel();
    }

    /**
     * Ends the current interval and steps to the next or previous one, or finishes the run after
     * the last. isSecondsMinus picks how the overall time left is recomputed, and isLeftPlus picks
     * the direction of the step.
     */
    public final void clickNextRunWalk(boolean isSecondsMinus, boolean isLeftPlus) {

        // The ring's progress, rounded, plus one is taken as the seconds completed, so 41.6
        // becomes 43.
        int secondsComplete = MathKt.roundToInt(binding.circularProgressBar.getProgress()) + 1;
        Log.e(TAG, "clickNextRunWalk:remainingProgress==>>  " + secondsComplete);
        // Walk intervals are matched against the localised walk string, and every other label
        // counts as run.
        if (getString(R.string.walk).equals(((DurationItem) durationItemsarray.get(currentPosition)).label)) {
            totalTimeForWalkArray.add(secondsComplete);
        } else {
            totalTimeForRunArray.add(secondsComplete);
        }

        Log.e(TAG, "clickNextRunWalk:::==>>Finish==>>  " + durationItemsarray.size() + "  " + currentPosition);
        // Finishing path: currentPosition is the last index, for example 4 with five items.
        if (durationItemsarray.size() == currentPosition + 1) {

            // All three timers are stopped before the screen finishes, so they must have been
            // started by now.
            waitTimer.cancel();

            timeLeftTimer.cancel();
            tickTimer.cancel();

            // The selected plan defaults to 1 when the preference is missing.
            int planId = AppUtils.getPreferences(RunTrackingCountActivity.this).getInt("preference_selected_plan_id",
                    1);

            TrackerDatabase dbb = db;

            int dayId = weekData.dayId;

            // The finished day's run state is set to 0 before its row is marked complete.
            dbb.updateWeeklyRunState(0, dayId, planId);
            ContentValues initialValues = new ContentValues();
            initialValues.put("isDayComplete", 1);
            initialValues.put("planId", planId);

            SQLiteDatabase database = null;
            try {
                database = dbb.openDatabase2();
                // The WeeklyData row is picked by its id, which is dayId.
                database.update("WeeklyData", initialValues, "id = " + dayId, null);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The connection is closed and released only if it opened. A failure is printed,
                // and the run still goes on to save its history.
                if (database != null && database.isOpen()) {
                    database.close();
                    database.releaseReference();
                }
            }

            TrackerDatabase dba = db;
            int dayIdDb = weekData.dayId;
            String dayName = String.valueOf(weekData.dayName);
            String weekName = String.valueOf(weekData.weekName);
            // Totals are read back from the text on screen, so txtTotalCal must hold a plain
            // number or parseDouble throws.
            double totalCalories = Double.parseDouble(binding.txtTotalCal.getText().toString());
            int totalExercise = durationItemsarray.size();

            Date tempDate = new Date();
            // Locale.ENGLISH keeps the stored date digits the same whatever language the app uses.
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.ENGLISH).format(new Date(tempDate.getTime()));

            String distance = binding.txtDistanceOfRunFront.getText().toString();
            String time = binding.txtTotalMainTime.getText().toString();

            ContentValues contentValues = new ContentValues();
            contentValues.put("HDayId", dayIdDb);
            contentValues.put("HDayName", dayName);
            contentValues.put("HWeekName", weekName);
            contentValues.put("HBurnKcal", totalCalories);
            contentValues.put("HTotalEx", totalExercise);
            contentValues.put("HDateTime", date);
            contentValues.put("HTotalDistance", distance);
            contentValues.put("HTotalDuration", time);
            contentValues.put("HPlanId", planId);
            contentValues.put("HImagePath", "");

            SQLiteDatabase historyDatabase = null;
            int addHistoryDataId = 0;
            try {
                historyDatabase = dba.openDatabase2();
                // insert returns the new row id, or -1 when it fails; after an exception the id
                // stays 0. The id is passed on as historyDataId.
                addHistoryDataId = (int) historyDatabase.insert("HistoryData", null, contentValues);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (historyDatabase != null && historyDatabase.isOpen()) {
                    historyDatabase.close();
                    historyDatabase.releaseReference();
                }
            }

            TrackerDatabase db = RunTrackingCountActivity.this.db;
            // Each weekly record covers 7 days. With 4 weeks the limit is 28, so days 1 to 27
            // update the next day and day 28 does not.
            // The day's place in its plan is compared, since the row ids of the later plans do
            // not start at 1.
            if ((db.getWeeklyRecords(planId,
                    false).size() * 7) >
                    (weekData.weekName - 1) * 7 + weekData.dayName) {
                // The next day is taken to be the row whose id is dayId + 1.
                db.updateWeeklyRunState(1, weekData.dayId + 1, planId);

            }

            // Totals are passed as the strings shown on screen, and the lists as JSON built by
            // Gson.
            Intent intent = new Intent(getApplicationContext(), CompletedRunActivity.class);
            Log.e(TAG, "clickNextRunWalk:addHistoryDataId==>>  " + addHistoryDataId);

            intent.putExtra("historyDataId", addHistoryDataId);
            intent.putExtra("latLongData", new Gson().toJson(latLongList));
            intent.putExtra("totalTimeForRunAndWalk", binding.txtTotalMainTime.getText().toString());
            intent.putExtra("totalDistanceForRunAndWalk", binding.txtDistanceOfRunFront.getText().toString());
            intent.putExtra("totalCaloriesForRunAndWalk", binding.txtTotalCal.getText().toString());

            intent.putExtra("totalTimeForRunArray", new Gson().toJson(totalTimeForRunArray));
            intent.putExtra("totalDistanceForRunArray", new Gson().toJson(totalDistanceForRunArray));

            intent.putExtra("totalTimeForWalkArray", new Gson().toJson(totalTimeForWalkArray));
            intent.putExtra("totalDistanceForWalkArray", new Gson().toJson(totalDistanceForWalkArray));

            startActivity(intent);
            // finish removes this screen, so going back from the result screen does not return to
            // the run.
            finish();
        } else {

            // Only the interval and time-left countdowns stop here; the tick timer keeps counting
            // the whole run.
            waitTimer.cancel();
            timeLeftTimer.cancel();
            String split;
            if (isSecondsMinus) {
                // Forward step: finishSeconds first holds what was left of this interval, and that
                // is taken off the parsed time left. A 3-minute interval with 60 seconds elapsed
                // leaves 120.
                finishSeconds = ((((DurationItem) durationItemsarray.get(currentPosition)).minutes) * 60) -
                        elapsedSeconds;
                // The time-left text is the time_left string, " - ", then the time, and the prefix
                // is stripped before parsing.
                split = StringsKt.replace(
                        binding.txtTimeLeft.getText().toString(),
                        getResources().getString(R.string.time_left) + " - ", "", false);
                Log.e(TAG,
                        "clickNextRunWalk:currentRunSecDifferent==>>>  " + finishSeconds + "  " + split +
                                "  " + (MathKt.roundToInt((float) TimeFormatter.parse(split) - finishSeconds)) + "  " + TimeFormatter.parse(split));
                finishSeconds =
                        MathKt.roundToInt((float) TimeFormatter.parse(split) - finishSeconds);
            } else {
                // Example: returning to a 2-minute interval after 30 seconds in this one gives 150.
                // A time left of "05:00" then gives 300 + 150 = 450.
                finishSeconds = ((((DurationItem) durationItemsarray.get(currentPosition - 1)).minutes) * 60) +
                        elapsedSeconds;
                split = StringsKt.replace(binding.txtTimeLeft.getText().toString(),
                        getResources().getString(R.string.time_left) + " - ", "", false);
                // The text is split on colons and read as minutes then seconds, so it needs at
                // least two parts.
                String[] planData = (String[]) ((Collection) StringsKt.split(split,
                        new String[]{":"}, false, 0)).toArray(new String[0]);
                int minutesNew = Integer.parseInt(planData[0]);
                int secondsNew = Integer.parseInt(planData[1]);
                finishSeconds =
                        MathKt.roundToInt((minutesNew * 60) + secondsNew + (float) finishSeconds);
            }
            // The overall countdown restarts from the recomputed finishSeconds.
            setTotalTimeLeftTimer();

            // Moving forward marks the finished item as done, then advances. Moving back steps
            // first and then clears the mark on the item returned to, so currentPosition must be
            // at least 1.
            if (isLeftPlus) {
                ((DurationItem) durationItemsarray.get(currentPosition)).selected = 1;
                currentPosition = currentPosition + 1;
            } else {
                currentPosition = currentPosition - 1;
                ((DurationItem) durationItemsarray.get(currentPosition)).selected = 0;
            }

            // The indicator is rebuilt so the changed marks show.
            setupWorkoutIndicator();

            elapsedSeconds = 0;
            setProgressData(currentPosition, true);
        }
    }

    /**
     * setting up the location tracker
     */
    public final void setupLocationTracker() {
        locationTracker = new LocationTracker(this);
        // When a position is already available it is only logged; otherwise the tracker is asked
        // for updates.
        if (locationTracker.canGetLocation) {
            double latitude = locationTracker.getLatitude();
            Log.e(TAG, "onCreate::::Lat Long " + latitude + "  " + locationTracker.getLongitude());
        } else {
            locationTracker.requestUpdates();
        }

    }

    /**
     * Builds a new indicator adapter over the same durationItemsarray and lays its items out in
     * one row that does not wrap, each stretched to the row's height.
     */
    public final void setupWorkoutIndicator() {
        rvWorkoutIndicatorAdapter = new WeekIndicatorAdapter(RunTrackingCountActivity.this,
                RunTrackingCountActivity.this, durationItemsarray);
        FlexboxLayoutManager layoutManager =
                new FlexboxLayoutManager(RunTrackingCountActivity.this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.NOWRAP);
        // Reset justifyContent to FLEX_START and request a new layout when it changes.
        if (layoutManager.getJustifyContent() != JustifyContent.FLEX_START) {
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            layoutManager.requestLayout();
        }
        layoutManager.setAlignItems(AlignItems.STRETCH);

        binding.rvWorkoutStatus.setLayoutManager(layoutManager);
        binding.rvWorkoutStatus.setAdapter(rvWorkoutIndicatorAdapter);
    }

    /**
     * Cancelling the previous time-left countdown is left to the caller. finishSeconds becomes
     * milliseconds, so 450 gives 450000.
     */
    public final void setTotalTimeLeftTimer() {
        Log.e(TAG, "setTotalTimeLeftTimer:::==>> " + finishSeconds);
        timeLeftTimer = new TimeLeftCountdown(RunTrackingCountActivity.this,
                (long) finishSeconds * 1000).start();
    }

    /**
     * Only creates the location tracker through setupLocationTracker.
     */
    public final void fetchLastLocation() {
        setupLocationTracker();
    }

    /**
     * Get the waitTimer.
     */
    public final CountDownTimer getCountdownTimer() {
        // Null until setProgressData has started the first interval.
        return waitTimer;
    }


    @Override
    public final void attachBaseContext(Context newBase) {
        // The locale wrapper is applied before super, so the resources and getString calls on this
        // screen use it.
        Context contextWrapper = LocaleHelper.onAttach(newBase);
        super.attachBaseContext(contextWrapper);
    }

    /**
     * Back shows the quit panel; the run goes on until Quit is tapped.
     */
    @Override
    public final void onBackPressed() {
        binding.llQuite.setVisibility(View.VISIBLE);
    }
}
