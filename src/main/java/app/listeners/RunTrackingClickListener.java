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

/**
 * One handler for the run-tracking controls. The constructor's action selects the case, and every
 * value above 13 falls to the default.
 */
public final class RunTrackingClickListener implements View.OnClickListener {
    public final RunTrackingCountActivity activity;
    public final int action;

    @Override
    public final void onClick(View view) {
        int i = this.action;
        RunTrackingCountActivity this$0 = this.activity;
        // z is only used by case 6. Case 11 later reuses i for the map type.
        boolean z = true;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                RunTrackingBinding runTrackingBinding = this$0.binding;
                if (runTrackingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Progress is reset before the countdown is shown, so it does not start from an
                // earlier fill.
                runTrackingBinding.progressBar.setProgress(0.0f);
                RunTrackingBinding runTrackingBinding2 = this$0.binding;
                if (runTrackingBinding2 != null) {
                    runTrackingBinding2.countdownLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                RunTrackingBinding runTrackingBinding3 = this$0.binding;
                if (runTrackingBinding3 != null) {
                    runTrackingBinding3.countdownLayout.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                RunTrackingBinding runTrackingBinding4 = this$0.binding;
                if (runTrackingBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Pause shows and resume hides here, and case 12 does the reverse. Keep them
                // paired so exactly one button is visible.
                runTrackingBinding4.pauseButton.setVisibility(View.VISIBLE);
                RunTrackingBinding runTrackingBinding5 = this$0.binding;
                if (runTrackingBinding5 != null) {
                    runTrackingBinding5.resumeButton.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Identical to the default case: stop both timers, then show the results.
            case 3:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Both timers are cancelled first so that neither one keeps ticking behind the
                // result layout.
                CountDownTimer countDownTimer = this$0.getCountdownTimer();
                countDownTimer.cancel();
                CountDownTimer countDownTimer2 = this$0.timeLeftTimer;
                if (countDownTimer2 == null) {
                    // timeLeftTimer must be assigned before this control is usable, or this
                    // throws.
                    Intrinsics.throwUninitializedPropertyAccessException("timeLeftTimer");
                    throw null;
                }
                countDownTimer2.cancel();
                // The elapsed clock stops while paused too.
                this$0.tickTimer.cancel();
                RunTrackingBinding runTrackingBinding6 = this$0.binding;
                if (runTrackingBinding6 != null) {
                    runTrackingBinding6.resultLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 4:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The elapsed clock and the time left go on from where the pause stopped them.
                this$0.tickTimer = new Timer();
                this$0.tickTimer.scheduleAtFixedRate(new ElapsedClockTask(this$0), 1000L, 1000L);
                this$0.finishSeconds = formatting.TimeFormatter.parse(this$0.binding.txtTimeLeft.getText().toString()
                        .replace(this$0.getString(com.galronor.tracker.map.R.string.time_left) + " - ", ""));
                this$0.setTotalTimeLeftTimer();
                // Restarts from the stored currentPosition before hiding the results.
                this$0.setProgressData(this$0.currentPosition, false);
                RunTrackingBinding runTrackingBinding7 = this$0.binding;
                if (runTrackingBinding7 != null) {
                    runTrackingBinding7.resultLayout.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 5:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The flag arguments differ from case 6; they are passed as they stand.
                this$0.clickNextRunWalk(true, true);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A currentPosition of zero or less makes this click do nothing.
                if (this$0.currentPosition <= 0) {
                    z = false;
                }
                if (z) {
                    this$0.clickNextRunWalk(false, false);
                    return;
                }
                return;
            case 7:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                RunTrackingBinding runTrackingBinding8 = this$0.binding;
                if (runTrackingBinding8 != null) {
                    runTrackingBinding8.overlayLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 8:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                RunTrackingBinding runTrackingBinding9 = this$0.binding;
                if (runTrackingBinding9 != null) {
                    runTrackingBinding9.overlayLayout.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 9:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                CountDownTimer countDownTimer3 = this$0.getCountdownTimer();
                countDownTimer3.cancel();
                CountDownTimer countDownTimer4 = this$0.timeLeftTimer;
                if (countDownTimer4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timeLeftTimer");
                    throw null;
                }
                countDownTimer4.cancel();
                // Unlike cases 3 and the default, this also stops timer and closes the screen. A
                // null timer throws.
                Timer timer = this$0.tickTimer;
                Intrinsics.checkNotNull(timer);
                timer.cancel();
                this$0.finish();
                return;
            case 10:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                TrackingLocation location = this$0.location;
                // A missing location throws here before any camera work starts.
                Intrinsics.checkNotNull(location);
                double latitude = location.latitude();
                TrackingLocation location2 = this$0.location;
                Intrinsics.checkNotNull(location2);
                double longitude = location2.longitude();
                LatLng latLng = new LatLng(latitude, longitude);
                GoogleMap googleMap = this$0.mapController;
                Intrinsics.checkNotNull(googleMap);
                // Camera update for the current location
                CameraUpdate positionUpdate;
                try {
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
                    // The position move is sent before the zoom below, so the zoom applies at the
                    // new center.
                    googleMap.moveCamera(positionUpdate);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                GoogleMap googleMap2 = this$0.mapController;
                Intrinsics.checkNotNull(googleMap2);
                float f = this$0.DEFAULT_ZOOM;
                // Camera update for the stored zoom level
                CameraUpdate zoomUpdate;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // DEFAULT_ZOOM is sent exactly as stored, with no clamping here.
                    CameraUpdate update = CameraUpdateFactory.zoomTo(f);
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
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Switch the map type between 2 and 1
                GoogleMap googleMap3;
                // Each click flips isSatelliteView. The value passed is 2 when the flag ends false
                // and 1 when it ends true.
                if (this$0.isSatelliteView) {
                    this$0.isSatelliteView = false;
                    googleMap3 = this$0.mapController;
                    Intrinsics.checkNotNull(googleMap3);
                    // Reusing i does not change the action field, so the next click still reaches
                    // case 11.
                    i = GoogleMap.MAP_TYPE_SATELLITE;
                } else {
                    this$0.isSatelliteView = true;
                    googleMap3 = this$0.mapController;
                    Intrinsics.checkNotNull(googleMap3);
                    i = GoogleMap.MAP_TYPE_NORMAL;
                }
                googleMap3.setMapType(i);
                return;
            case 12:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                RunTrackingBinding runTrackingBinding10 = this$0.binding;
                if (runTrackingBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                runTrackingBinding10.pauseButton.setVisibility(View.GONE);
                RunTrackingBinding runTrackingBinding11 = this$0.binding;
                if (runTrackingBinding11 != null) {
                    runTrackingBinding11.resumeButton.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 13:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                RunTrackingBinding runTrackingBinding12 = this$0.binding;
                if (runTrackingBinding12 != null) {
                    // Same visibility as case 0, but progress is left as it is.
                    runTrackingBinding12.countdownLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Same steps as case 3.
                CountDownTimer countDownTimer5 = this$0.getCountdownTimer();
                countDownTimer5.cancel();
                CountDownTimer countDownTimer6 = this$0.timeLeftTimer;
                if (countDownTimer6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timeLeftTimer");
                    throw null;
                }
                countDownTimer6.cancel();
                this$0.tickTimer.cancel();
                RunTrackingBinding runTrackingBinding13 = this$0.binding;
                if (runTrackingBinding13 != null) {
                    runTrackingBinding13.resultLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    public RunTrackingClickListener(RunTrackingCountActivity runTrackingCountActivity, int i) {
        this.action = i;
        this.activity = runTrackingCountActivity;
    }
}
