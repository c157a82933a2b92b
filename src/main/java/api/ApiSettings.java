/*
 * Holds the looper passed to client factories. defaults points at the main looper.
 */
package api;

import android.os.Looper;

/** Settings of an API client: the looper its connection callbacks run on. */
public final class ApiSettings {
    public static final ApiSettings defaults = new ApiSettings(Looper.getMainLooper());

    public final Looper looper;

    public ApiSettings(Looper looper) {
        this.looper = looper;
    }
}
