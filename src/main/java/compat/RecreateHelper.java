/*
 * Looks up hidden Activity and ActivityThread members by reflection once, when the class is first
 * loaded, and keeps them in static fields. RecreationCallbacks reads these fields to stop an
 * activity that is being recreated, posting that stop through the shared main-thread handler.
 */
package compat;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The reflected ActivityThread members the recreate path of androidx.activity.JobRunnable (kind 4) uses on
 * API 26 and 27. A member that is not found stays null.
 */
public final class RecreateHelper {
    /**
     * Main-looper handler that RecreationCallbacks uses to queue the stop at the front of the
     * queue.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Field mainThreadField = activityField("mMainThread");
    public static final Field tokenField = activityField("mToken");
    /**
     * Newer signature with a reason text; RecreationCallbacks uses it when it was found and falls
     * back to the two-argument form below.
     */
    public static final Method performStopMethod = threadMethod("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method performStopLegacyMethod = threadMethod("performStopActivity", IBinder.class, boolean.class);
    /**
     * Resolved only on API 26 and 27; on every other level this stays null without a lookup.
     */
    public static final Method relaunchMethod = Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
            ? threadMethod("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class,
                    Configuration.class, Configuration.class, boolean.class, boolean.class)
            : null;

    private RecreateHelper() {
    }

    /**
     * Any lookup or access failure is caught and turned into null, so class initialization never
     * fails because a member is missing.
     */
    private static Field activityField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method threadMethod(String name, Class<?>... types) {
        try {
            // ActivityThread is hidden API, so it is found by name rather than referenced
            // directly.
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
