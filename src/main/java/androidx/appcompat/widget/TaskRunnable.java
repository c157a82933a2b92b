/*
 * Runs one of two deferred actions chosen by kind: kind 2 stores value as the recreating token on
 * a RecreationCallbacks target, and every other kind treats target as an Application and
 * unregisters value as its lifecycle callbacks. The fields are fixed at construction, so the
 * runnable can be posted and run later.
 */
package androidx.appcompat.widget;

import android.app.Application;

import compat.RecreationCallbacks;

/**
 * Merged runnable of the activity recreate path (androidx.activity.JobRunnable kind 4); kind says what
 * it does. Kind 2 hands the stop token in value to the recreation callbacks in target. Kind 3
 * unregisters the callbacks in value from the application in target.
 */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public TaskRunnable(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 2 takes the unregister branch, not only kind 3. The casts throw
        // ClassCastException if target or value is not of the type that branch expects.
        if (kind == 2) {
            ((RecreationCallbacks) target).currentlyRecreatingToken = value;
        } else {
            ((Application) target).unregisterActivityLifecycleCallbacks((RecreationCallbacks) value);
        }
    }
}
