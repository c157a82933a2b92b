package androidx.lifecycle;

/**
 * Process-wide lifecycle counters (androidx.activity.d_2 kind 8, the delayed pause/stop check):
 * y counts started activities, z resumed ones, A says ON_PAUSE was sent, B says ON_STOP was sent,
 * D is the lifecycle the events go to.
 */
public final class e0_2 implements LifecycleOwner {
    public int y;
    public int z;
    public boolean A = true;
    public boolean B = true;
    public final LifecycleRegistry D = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return D;
    }
}
