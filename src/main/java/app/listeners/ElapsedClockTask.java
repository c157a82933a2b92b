/*
 * A timer task that, on each tick, posts a kind 17 JobRunnable for the run-tracking activity to
 * that activity's UI thread.
 */
package app.listeners;

import com.galronor.tracker.activity.RunTrackingCountActivity;

import java.util.TimerTask;

public final class ElapsedClockTask extends TimerTask {

    /**
     * The task holds this reference while it stays scheduled, so the activity remains reachable
     * until the task is cancelled.
     */
    public final RunTrackingCountActivity activity;

    public ElapsedClockTask(RunTrackingCountActivity runTrackingCountActivity) {
        this.activity = runTrackingCountActivity;
    }

    @Override
    public final void run() {
        // TimerTask.run executes on the Timer's background thread, so the work is posted to the UI
        // thread.
        this.activity.runOnUiThread(new androidx.activity.JobRunnable(17, this.activity));
    }
}
