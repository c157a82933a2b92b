/*
 * Stateless shared instance wrapping GoogleApiAvailabilityLight; check returns its
 * ConnectionResult code, where 0 means SUCCESS and other values give the reason services are
 * unusable.
 */
package availability;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/** Whether Google Play services of at least a version are installed: 0 when they are. */
public final class ServicesAvailability {
    public static final ServicesAvailability instance = new ServicesAvailability();

    public int check(Context context, int minApkVersion) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, minApkVersion);
    }
}
