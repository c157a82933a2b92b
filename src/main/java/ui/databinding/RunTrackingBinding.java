/*
 * Wraps the run screen's inflated layout and looks up each of its views once, so the run screen
 * can reach them through fields instead of repeated lookups. The static inflate builds the view
 * tree, the private constructor fills every field from it, and getRoot hands back the tree for the
 * caller to show. The second group of fields gives other names to views already found: several of
 * them point at the same object, and what they name need not match what the view is. Changing one
 * view through an alias changes it under its original name too.
 */
package ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galronor.tracker.map.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * The views of the run screen (layout activity_run_tracking_count).
 */
public final class RunTrackingBinding {
    /**
     * The inflated tree that every other field was found in; getRoot returns it, and the caller
     * must show it, since inflate does not attach it anywhere.
     */
    private final View rootView;

    // The start countdown layer and its number.
    public final View llCountDownTimer;
    public final TextView txtCountDownTimer;

    // The main panel: interval, its ring and times, totals, indicator strip and controls.
    public final View relativeMain;
    public final View imgLock;
    public final View imgMapVisible;
    public final View imgPauseCount;
    public final View imgNextRunWalk;
    public final View imgPreviousRunWalk;
    public final CircularProgressBar circularProgressBar;
    public final TextView txtTotalTimeRunning;
    public final TextView txtRunName;
    public final TextView txtTotalRun;
    public final TextView txtTotalCal;
    public final TextView txtDistanceOfRunFront;
    public final TextView txtTotalMainTime;
    public final TextView txtTimeLeft;
    public final RecyclerView rvWorkoutStatus;

    // The map panel and its buttons (closeButton re-centres, stopButton locks, lockButton pauses).
    public final View rlMapView;
    public final TextView txtMapRunTitle;
    public final TextView txtMapRunTime;
    public final TextView totalTimeText;
    public final View closeButton;
    public final View imgMapType;
    public final View imgCloseMap;
    public final View stopButton;
    public final View lockButton;

    // The pause panel, the quit panel and the lock layer (countdownLayout, with its unlock ring).
    public final View llPause;
    public final View llResume;
    public final View llEnd;
    public final View llQuite;
    public final View txtCancel;
    public final View txtQuite;
    public final View countdownLayout;
    public final CircularProgressBar unlockProgress;

    // The same views under the names the run screen's listeners, timers and tick use.
    public final CircularProgressBar progressBar;
    public final View trackingLayout;
    public final View pauseButton;
    public final View resumeButton;
    public final View resultLayout;
    public final View overlayLayout;
    public final TextView timerText;
    public final TextView countdownText;
    public final TextView caloriesText;
    public final TextView timeLeftText;

    /**
     * Only inflate calls this, so every field is filled from a tree of
     * activity_run_tracking_count. findViewById returns null for an id the layout lacks, so a
     * missing view shows up as a null field rather than an error here.
     */
    private RunTrackingBinding(View root) {
        rootView = root;
        llCountDownTimer = root.findViewById(R.id.llCountDownTimer);
        txtCountDownTimer = root.findViewById(R.id.txtCountDownTimer);
        relativeMain = root.findViewById(R.id.relativeMain);
        imgLock = root.findViewById(R.id.imgLock);
        imgMapVisible = root.findViewById(R.id.imgMapVisible);
        imgPauseCount = root.findViewById(R.id.imgPauseCount);
        imgNextRunWalk = root.findViewById(R.id.imgNextRunWalk);
        imgPreviousRunWalk = root.findViewById(R.id.imgPreviousRunWalk);
        circularProgressBar = root.findViewById(R.id.circularProgressBar);
        txtTotalTimeRunning = root.findViewById(R.id.txtTotalTimeRunning);
        txtRunName = root.findViewById(R.id.txtRunName);
        txtTotalRun = root.findViewById(R.id.txtTotalRun);
        txtTotalCal = root.findViewById(R.id.txtTotalCal);
        txtDistanceOfRunFront = root.findViewById(R.id.txtDistanceOfRunFront);
        txtTotalMainTime = root.findViewById(R.id.txtTotalMainTime);
        txtTimeLeft = root.findViewById(R.id.txtTimeLeft);
        rvWorkoutStatus = root.findViewById(R.id.rvWorkoutStatus);
        rlMapView = root.findViewById(R.id.rlMapView);
        txtMapRunTitle = root.findViewById(R.id.txtMapRunTitle);
        txtMapRunTime = root.findViewById(R.id.txtMapRunTime);
        // The map's total-time text is looked up by txtMapTotalTime, and closeButton, stopButton,
        // lockButton and countdownLayout likewise by ids whose names differ from the fields.
        totalTimeText = root.findViewById(R.id.txtMapTotalTime);
        closeButton = root.findViewById(R.id.imgMyLocation);
        imgMapType = root.findViewById(R.id.imgMapType);
        imgCloseMap = root.findViewById(R.id.imgCloseMap);
        stopButton = root.findViewById(R.id.imgMapLock);
        lockButton = root.findViewById(R.id.imgMapPause);
        llPause = root.findViewById(R.id.llPause);
        llResume = root.findViewById(R.id.llResume);
        llEnd = root.findViewById(R.id.llEnd);
        llQuite = root.findViewById(R.id.llQuite);
        txtCancel = root.findViewById(R.id.txtCancel);
        txtQuite = root.findViewById(R.id.txtQuite);
        countdownLayout = root.findViewById(R.id.llLock);
        unlockProgress = root.findViewById(R.id.unlockProgress);
        // The aliases come after the lookups because each copies a field set above. Java rejects
        // reading a blank final field before it is assigned, so moving them up does not compile.
        // trackingLayout and resumeButton are both relativeMain, and pauseButton is rlMapView.
        progressBar = circularProgressBar;
        trackingLayout = relativeMain;
        pauseButton = rlMapView;
        resumeButton = relativeMain;
        resultLayout = llPause;
        overlayLayout = llQuite;
        timerText = txtTotalMainTime;
        countdownText = txtMapRunTime;
        caloriesText = txtTotalCal;
        timeLeftText = txtTimeLeft;
    }

    /**
     * With a null parent and attachToRoot false, the root is not added to any view group, and the
     * layout params written on its root element are not applied until the caller attaches it.
     */
    public static RunTrackingBinding inflate(LayoutInflater inflater) {
        return new RunTrackingBinding(inflater.inflate(R.layout.activity_run_tracking_count, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
