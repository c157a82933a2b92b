/*
 * Reads the device position from the platform location manager. The constructor checks the GPS and
 * network providers once and takes the last known fix, preferring GPS. requestUpdates registers
 * this object for updates on the main looper, and each update replaces the stored fix.
 * canGetLocation records whether a provider was enabled, clears when a SecurityException is caught
 * and is set again by any update. The getters read the stored fix.
 */
package gps;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import com.galronor.tracker.map.R;

/**
 * The device position from the platform's location manager (GPS or network): the last known fix
 * at creation, then updates while requested.
 */
public final class LocationTracker implements LocationListener {
    /**
     * Passed to requestLocationUpdates as the minimum time between updates, together with the
     * minimum distance below.
     */
    private static final long MIN_TIME_MS = 1000L;
    private static final float MIN_DISTANCE_M = 1f;

    public final Context context;
    private final LocationManager locationManager;
    /**
     * True when either provider was enabled at construction or an update has arrived; it does not
     * promise that a fix is stored.
     */
    public boolean canGetLocation;
    /**
     * Null until a last known fix or an update is available.
     */
    private Location location;

    public LocationTracker(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        canGetLocation = gps || network;
        if (canGetLocation) {
            try {
                if (gps) {
                    // GPS is tried first; the network provider is asked only when GPS gave no fix.
                    location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }
                if (location == null && network) {
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
            } catch (SecurityException e) {
                canGetLocation = false;
            }
        }
    }

    public double getLatitude() {
        // Returns 0.0 while no fix is stored.
        return location != null ? location.getLatitude() : 0.0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0.0;
    }

    /** Asks every enabled provider for updates; without the permission nothing is asked. */
    public void requestUpdates() {
        try {
            // Each provider is checked again now, so a provider enabled after construction is also
            // asked.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    // The same listener is registered with both providers, so the newest fix from
                    // either replaces the stored one, and callbacks arrive on the main thread.
                    locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            canGetLocation = false;
        }
    }

    /** Offers the system's location settings when location is switched off. */
    public void showLocationSettings() {
        new AlertDialog.Builder(context)
                .setTitle(R.string.location_settings_title)
                .setMessage(R.string.location_settings_message)
                .setPositiveButton(R.string.location_settings_open, (dialog, which) ->
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                .show();
    }

    @Override
    public void onLocationChanged(Location location) {
        // The newest fix from either provider wins.
        this.location = location;
        canGetLocation = true;
    }
}
