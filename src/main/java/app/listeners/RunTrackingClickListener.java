/*
 * Drives the controls of the interval run-tracking screen, one listener per control, with the
 * action code given at construction picking the behaviour. The codes show and hide the countdown
 * and overlay layouts, swap the pause and resume buttons, pause or resume the timers, step between
 * intervals through clickNextRunWalk, quit, recentre the map and flip the map type. All state
 * lives on the RunTrackingCountActivity: its binding, its countdown, time-left and tick timers,
 * currentPosition, location, mapController and isSatelliteView. Resuming (code 4) assumes a
 * preceding pause, since it replaces tickTimer with a new Timer without cancelling the old one.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.galronor.tracker.activity.RunTrackingCountActivity;
import com.galronor.tracker.model.TrackingLocation;
import ui.databinding.RunTrackingBinding;

import java.util.Timer;

import kotlin.jvm.internal.Intrinsics;

public final class RunTrackingClickListener implements View.OnClickListener {
    public final RunTrackingCountActivity activity;
    /**
     * Values 0 to 13 have their own branch; anything else takes the pause path in the default.
     */
    public final int action;

    @Override
    public final void onClick(View view) {
        int i = this.action;
        RunTrackingCountActivity activity = this.activity;
        // pastFirstInterval is only used by case 6. Case 11 later reuses i for the map type.
        boolean pastFirstInterval = true;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                RunTrackingBinding runTrackingBinding = activity.binding;
                if (runTrackingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The bar is reset to 0 before the countdown layout becomes visible, so it never
                // appears with a previous count's progress; case 13 shows the same layout without
                // this reset.
                runTrackingBinding.progressBar.setProgress(0.0f);
                RunTrackingBinding runTrackingBinding2 = activity.binding;
                if (runTrackingBinding2 != null) {
                    runTrackingBinding2.countdownLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                RunTrackingBinding runTrackingBinding3 = activity.binding;
                if (runTrackingBinding3 != null) {
                    // GONE also frees the layout's space, unlike INVISIBLE.
                    runTrackingBinding3.countdownLayout.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                RunTrackingBinding runTrackingBinding4 = activity.binding;
                if (runTrackingBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Cases 2 and 12 are mirror images: each leaves exactly one of pauseButton and
                // resumeButton visible.
                runTrackingBinding4.pauseButton.setVisibility(View.VISIBLE);
                RunTrackingBinding runTrackingBinding5 = activity.binding;
                if (runTrackingBinding5 != null) {
                    runTrackingBinding5.resumeButton.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Pausing cancels the countdown timer, then timeLeftTimer, then tickTimer; an
                // unset timeLeftTimer throws after the countdown timer is already cancelled, which
                // leaves tickTimer running.
                CountDownTimer countDownTimer = activity.getCountdownTimer();
                countDownTimer.cancel();
                CountDownTimer countDownTimer2 = activity.timeLeftTimer;
                if (countDownTimer2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timeLeftTimer");
                    throw null;
                }
                countDownTimer2.cancel();
                // The elapsed clock stops while paused too.
                activity.tickTimer.cancel();
                RunTrackingBinding runTrackingBinding6 = activity.binding;
                if (runTrackingBinding6 != null) {
                    // The result layout shown on pause is the one case 4 hides again on resume.
                    runTrackingBinding6.resultLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 4:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The elapsed clock and the time left go on from where the pause stopped them.
                activity.tickTimer = new Timer();
                // The first tick comes after 1000 ms and then every 1000 ms at a fixed rate, on
                // the Timer's own background thread; at a fixed rate, late ticks run back to back
                // to catch up.
                activity.tickTimer.scheduleAtFixedRate(new ElapsedClockTask(activity), 1000L, 1000L);
                // The remaining time is recovered from the on-screen label: the time_left string
                // plus " - " is stripped and only the rest is parsed. If the label lacks that
                // exact prefix, the whole text reaches TimeFormatter.parse.
                activity.finishSeconds = formatting.TimeFormatter.parse(activity.binding.txtTimeLeft.getText().toString()
                        .replace(activity.getString(com.galronor.tracker.map.R.string.time_left) + " - ", ""));
                activity.setTotalTimeLeftTimer();
                // Restarts from the stored currentPosition before hiding the results.
                activity.setProgressData(activity.currentPosition, false);
                RunTrackingBinding runTrackingBinding7 = activity.binding;
                if (runTrackingBinding7 != null) {
                    runTrackingBinding7.resultLayout.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 5:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Cases 5 and 6 both step through clickNextRunWalk; case 5 passes true for both
                // flags and needs no position check.
                activity.clickNextRunWalk(true, true);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A currentPosition of zero or less makes this click do nothing.
                if (activity.currentPosition <= 0) {
                    pastFirstInterval = false;
                }
                if (pastFirstInterval) {
                    // For example, with currentPosition 0 the click is ignored, while a value of 1
                    // or more calls clickNextRunWalk with both flags false.
                    activity.clickNextRunWalk(false, false);
                    return;
                }
                return;
            case 7:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                RunTrackingBinding runTrackingBinding8 = activity.binding;
                if (runTrackingBinding8 != null) {
                    // The overlay is shown by case 7 and hidden by case 8; neither case touches
                    // the timers.
                    runTrackingBinding8.overlayLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 8:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                RunTrackingBinding runTrackingBinding9 = activity.binding;
                if (runTrackingBinding9 != null) {
                    runTrackingBinding9.overlayLayout.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 9:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Quitting cancels all three timers before finish, because CountDownTimer and
                // Timer callbacks are not tied to the activity's lifecycle and would keep firing
                // after it closes.
                CountDownTimer countDownTimer3 = activity.getCountdownTimer();
                countDownTimer3.cancel();
                CountDownTimer countDownTimer4 = activity.timeLeftTimer;
                if (countDownTimer4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timeLeftTimer");
                    throw null;
                }
                countDownTimer4.cancel();
                Timer timer = activity.tickTimer;
                // Unlike the pause paths, a null tickTimer is checked here and throws
                // NullPointerException before finish is reached.
                Intrinsics.checkNotNull(timer);
                timer.cancel();
                activity.finish();
                return;
            case 10:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                TrackingLocation location = activity.location;
                Intrinsics.checkNotNull(location);
                double latitude = location.latitude();
                TrackingLocation location2 = activity.location;
                Intrinsics.checkNotNull(location2);
                double longitude = location2.longitude();
                // Both coordinates come from activity.location; a null location fails at
                // checkNotNull before the map is touched.
                LatLng latLng = new LatLng(latitude, longitude);
                GoogleMap googleMap = activity.mapController;
                Intrinsics.checkNotNull(googleMap);
                // Camera update for the current location
                CameraUpdate positionUpdate;
                try {
                    // The constant-false throw only makes the RemoteException catch legal; each
                    // step rethrows a real RemoteException unchecked as RuntimeRemoteException.
                    if (false) {
                        throw (RemoteException) null;
                    }
                    CameraUpdate update = CameraUpdateFactory.newLatLng(latLng);
                    positionUpdate = update;
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // moveCamera jumps to the new centre at once, and only then does animateCamera
                    // ease the zoom, so the zoom animation starts from the recentred view.
                    googleMap.moveCamera(positionUpdate);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                GoogleMap googleMap2 = activity.mapController;
                Intrinsics.checkNotNull(googleMap2);
                float zoom = activity.DEFAULT_ZOOM;
                // Camera update for the stored zoom level
                CameraUpdate zoomUpdate;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // DEFAULT_ZOOM is sent exactly as stored, with no clamping here.
                    CameraUpdate update = CameraUpdateFactory.zoomTo(zoom);
                    zoomUpdate = update;
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    googleMap2.animateCamera(zoomUpdate);
                    return;
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            case 11:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Switch the map type between 2 and 1
                GoogleMap googleMap3;
                // The flag is flipped on every click, so successive clicks alternate between
                // MAP_TYPE_SATELLITE (2) and MAP_TYPE_NORMAL (1).
                if (activity.isSatelliteView) {
                    activity.isSatelliteView = false;
                    googleMap3 = activity.mapController;
                    Intrinsics.checkNotNull(googleMap3);
                    i = GoogleMap.MAP_TYPE_SATELLITE;
                } else {
                    activity.isSatelliteView = true;
                    googleMap3 = activity.mapController;
                    Intrinsics.checkNotNull(googleMap3);
                    i = GoogleMap.MAP_TYPE_NORMAL;
                }
                googleMap3.setMapType(i);
                return;
            case 12:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                RunTrackingBinding runTrackingBinding10 = activity.binding;
                if (runTrackingBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                runTrackingBinding10.pauseButton.setVisibility(View.GONE);
                RunTrackingBinding runTrackingBinding11 = activity.binding;
                if (runTrackingBinding11 != null) {
                    runTrackingBinding11.resumeButton.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 13:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                RunTrackingBinding runTrackingBinding12 = activity.binding;
                if (runTrackingBinding12 != null) {
                    // Unlike case 0, the progress bar keeps its current value when the layout
                    // reappears.
                    runTrackingBinding12.countdownLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The default repeats case 3's pause: the same three timers are cancelled in the
                // same order and the result layout is shown.
                CountDownTimer countDownTimer5 = activity.getCountdownTimer();
                countDownTimer5.cancel();
                CountDownTimer countDownTimer6 = activity.timeLeftTimer;
                if (countDownTimer6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timeLeftTimer");
                    throw null;
                }
                countDownTimer6.cancel();
                activity.tickTimer.cancel();
                RunTrackingBinding runTrackingBinding13 = activity.binding;
                if (runTrackingBinding13 != null) {
                    runTrackingBinding13.resultLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    public RunTrackingClickListener(RunTrackingCountActivity runTrackingCountActivity, int action) {
        this.action = action;
        // The activity reference is kept for the listener's whole life, so each click acts on the
        // activity's state at the time of the click.
        this.activity = runTrackingCountActivity;
    }
}
