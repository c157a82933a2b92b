/*
 * Feeds each location update into one of two run screens, chosen by kind. All state lives in the
 * host activity's public fields, so this callback and the activity share it directly.
 */
package app.listeners;

import android.location.Location;

import androidx.appcompat.app.AppCompatActivity;

import com.galronor.tracker.activity.CompletedRunActivity;
import com.galronor.tracker.activity.RunTrackingCountActivity;
import com.galronor.tracker.map.R;
import com.galronor.tracker.model.TrackingLocation;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Location updates of the two run screens; kind picks which screen the host activity is.
 */
public final class RunLocationCallback extends LocationCallback {
    public final int kind;
    public final AppCompatActivity host;

    public RunLocationCallback(AppCompatActivity host, int kind) {
        super();
        this.kind = kind;
        this.host = host;
    }

    /**
     * Kind 0 (the completed-run screen) keeps the newest position. Kind 1 (the run screen)
     * adds the route point and the distance walked or run since the last point, in km, to the
     * current interval's list, and shows the run's total distance.
     */
    @Override
    public void onLocationResult(LocationResult locationResult) {
        Location last = locationResult.getLastLocation();
        if (last == null) {
            return;
        }
        // Any kind other than 0 takes the run-screen path, so the host must then be a
        // RunTrackingCountActivity.
        if (kind == 0) {
            CompletedRunActivity activity = (CompletedRunActivity) host;
            activity.latitude = last.getLatitude();
            activity.longitude = last.getLongitude();
            return;
        }
        RunTrackingCountActivity activity = (RunTrackingCountActivity) host;
        LatLng point = new LatLng(last.getLatitude(), last.getLongitude());
        // The old position is read before it is replaced, so the distance below spans the previous
        // fix and this one.
        TrackingLocation previous = activity.location;
        activity.location = new TrackingLocation(point.latitude, point.longitude);
        if (activity.latLongList != null) {
            activity.latLongList.add(point);
        }
        // The first fix has no previous position, so it only sets the location and adds no
        // distance.
        if (previous != null && activity.durationItemsarray != null && activity.totalDistanceForRunArray != null) {
            float[] meters = new float[1];
            // distanceBetween writes metres into meters[0]; 250 m becomes 0.25 km below.
            Location.distanceBetween(previous.latitude(), previous.longitude(), point.latitude, point.longitude, meters);
            // currentPosition selects the current interval; a label equal to the walk string sends
            // the distance to the walk list, any other label to the run list.
            DurationItem item = (DurationItem) activity.durationItemsarray.get(activity.currentPosition);
            if (activity.getString(R.string.walk).equals(item.label)) {
                activity.totalDistanceForWalkArray.add(meters[0] / 1000.0);
            } else {
                activity.totalDistanceForRunArray.add(meters[0] / 1000.0);
            }
            double totalKm = sum(activity.totalDistanceForRunArray) + sum(activity.totalDistanceForWalkArray);
            // Locale.ENGLISH keeps a dot as decimal mark, so 1.234 km shows as 1.23.
            activity.binding.txtDistanceOfRunFront.setText(String.format(Locale.ENGLISH, "%.2f", totalKm));
        }
        if (activity.mapController != null) {
            activity.mapController.animateCamera(CameraUpdateFactory.newLatLng(point));
        }
    }

    /**
     * Adds up boxed values of any Number type; an empty list gives 0.0.
     */
    private static double sum(ArrayList values) {
        double total = 0.0;
        for (Object value : values) {
            total += ((Number) value).doubleValue();
        }
        return total;
    }
}
