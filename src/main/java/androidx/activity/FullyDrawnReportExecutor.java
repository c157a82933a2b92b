/*
 * A plain holder with no logic; the field is public so JobRunnable can read and clear it.
 */
package androidx.activity;

/**
 * Executor of the fully-drawn report (androidx.activity.JobRunnable kind 1): mRunnable is the runnable
 * waiting for the next draw; it runs once and is cleared.
 */
public final class FullyDrawnReportExecutor {
    public Runnable mRunnable;
}
