/*
 * Holds process-wide counters and flags as plain public fields with no synchronisation, plus the
 * LifecycleRegistry that getLifecycle exposes to observers.
 */
package androidx.lifecycle;

/**
 * Process-wide lifecycle counters (androidx.activity.JobRunnable kind 8, the delayed pause/stop
 * check): startedCounter counts started activities, resumedCounter resumed ones, pauseSent says
 * ON_PAUSE was sent, stopSent says ON_STOP was sent, registry is the lifecycle the events go to.
 */
public final class ProcessLifecycleTracker implements LifecycleOwner {
    public int startedCounter;
    public int resumedCounter;
    /**
     * Both flags start true, so before any activity starts the process counts as already paused
     * and stopped.
     */
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
