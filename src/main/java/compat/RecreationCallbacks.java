/*
 * Lifecycle callbacks that track one activity instance through its destruction. When a paused
 * activity with the recorded hash code comes by after that destruction, and no start was seen, one
 * stop of the relaunching token is posted to the front of the main queue. All reflection comes
 * from RecreateHelper, and every failure is swallowed.
 */
package compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity being recreated (androidx.activity.JobRunnable kind 4): once the old instance is
 * paused while its token is being relaunched, it is stopped through RecreateHelper so that its
 * state is saved before the new instance starts.
 */
public final class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Filled in from outside before the pause; the value is read once, when the stop is queued.
     */
    public Object currentlyRecreatingToken;
    private Activity activity;
    /**
     * Saved up front because the activity reference is cleared on destroy, so a later pause can
     * only be matched by hash code.
     */
    private final int recreatingHashCode;
    private boolean started;
    private boolean destroyed;
    private boolean stopQueued;

    public RecreationCallbacks(Activity activity) {
        this.activity = activity;
        this.recreatingHashCode = activity.hashCode();
    }

    @Override
    public void onActivityStarted(Activity a) {
        if (activity == a) {
            started = true;
        }
    }

    @Override
    public void onActivityPaused(Activity a) {
        // At most one stop is queued: destroy must already have matched the instance, no start may
        // have been seen, and the paused activity's hash must match.
        if (destroyed && !stopQueued && !started && a.hashCode() == recreatingHashCode) {
            stopQueued = true;
            // The token is copied now, so a later change to the field does not affect the posted
            // stop.
            final Object token = currentlyRecreatingToken;
            try {
                // A null field from RecreateHelper throws here, and the outer catch then skips
                // posting.
                final Object thread = RecreateHelper.mainThreadField.get(a);
                // Posting at the front makes the stop run before messages already waiting on the
                // main thread.
                RecreateHelper.mainHandler.postAtFrontOfQueue(() -> {
                    try {
                        if (RecreateHelper.performStopMethod != null) {
                            RecreateHelper.performStopMethod.invoke(thread, token, false, "AppCompat recreation");
                        } else {
                            // If neither method was found, this throws, and the inner catch
                            // ignores it.
                            RecreateHelper.performStopLegacyMethod.invoke(thread, token, false);
                        }
                    } catch (Throwable ignored) {
                    }
                });
            } catch (Throwable ignored) {
            }
            // Cleared whether or not the post succeeded, so this object no longer holds the
            // activity.
            activity = null;
        }
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        // Matched by reference, so only the exact instance passed to the constructor counts.
        if (activity == a) {
            activity = null;
            destroyed = true;
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }
}
