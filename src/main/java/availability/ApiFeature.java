/*
 * The constructor passes name and version unchanged to the Play services Feature superclass.
 */
package availability;

import com.google.android.gms.common.Feature;

/** A feature (name and version) a Play-services API needs from the service. */
public final class ApiFeature extends Feature {
    public ApiFeature(String name, long version) {
        super(name, version);
    }
}
