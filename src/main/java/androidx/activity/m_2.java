package androidx.activity;

/**
 * Executor of the fully-drawn report (androidx.activity.JobRunnable kind 1): z is the runnable waiting for
 * the next draw; it runs once and is cleared.
 */
public final class m_2 {
    public Runnable z;
}
