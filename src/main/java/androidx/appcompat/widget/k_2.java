package androidx.appcompat.widget;

import android.app.Application;

import compat.RecreationCallbacks;

/**
 * Merged runnable of the activity recreate path (androidx.activity.JobRunnable kind 4); kind says what it
 * does. Kind 2 hands the stop token to the recreation callbacks in y. Kind 3 unregisters the
 * callbacks in z from the application in y.
 */
public final class k_2 implements Runnable {
    public final Object y;
    public final Object z;
    public final int kind;

    public k_2(Object y, Object z, int kind) {
        this.y = y;
        this.z = z;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((RecreationCallbacks) y).currentlyRecreatingToken = z;
        } else {
            ((Application) y).unregisterActivityLifecycleCallbacks((RecreationCallbacks) z);
        }
    }
}
