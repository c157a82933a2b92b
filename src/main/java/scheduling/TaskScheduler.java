/*
 * Keeps an interval and an enabled flag in memory and refreshes them from its preferences file;
 * the fields show stored values only after restoreSettings has run.
 */
package scheduling;

import android.content.SharedPreferences;

import java.util.concurrent.Executor;

/**
 * Scheduler whose settings live in a SharedPreferences file; the restore of those settings runs on
 * its executor (androidx.activity.JobRunnable kind 9, tasks.RestoreSettingsTask kind 6).
 */
public final class TaskScheduler {
    public final Executor executor;
    public final SharedPreferences settings;
    public long intervalMillis;
    public boolean enabled;

    public TaskScheduler(Executor executor, SharedPreferences settings) {
        this.executor = executor;
        this.settings = settings;
    }

    /** Reads the stored settings back into the scheduler. */
    public void restoreSettings() {
        // The current values serve as defaults, so a missing key leaves a field as it is: with no
        // stored interval, a new scheduler keeps intervalMillis at 0.
        intervalMillis = settings.getLong("interval_millis", intervalMillis);
        enabled = settings.getBoolean("enabled", enabled);
    }
}
