/*
 * A Runnable that calls restoreSettings on target when run. target must be a TaskScheduler, or run
 * throws ClassCastException.
 */
package tasks;

import scheduling.TaskScheduler;

/** Merged task; kind 6 restores the settings of the TaskScheduler in target. */
public final class RestoreSettingsTask implements Runnable {
    public final int kind;
    public final Object target;

    public RestoreSettingsTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((TaskScheduler) target).restoreSettings();
    }
}
