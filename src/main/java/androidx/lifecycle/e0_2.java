package androidx.lifecycle;

/**
 * Process-wide lifecycle counters (androidx.activity.JobRunnable kind 8, the delayed pause/stop check):
 * y counts started activities, z resumed ones, A says ON_PAUSE was sent, B says ON_STOP was sent,
 * D is the lifecycle the events go to (x0 hands it one).
 */
public final class e0_2 implements LifecycleOwner {
    public int y;
    public int z;
    public boolean A = true;
    public boolean B = true;
    public final Registry D = new Registry(this);

    @Override
    public Lifecycle getLifecycle() {
        return D;
    }

    /** The process lifecycle; x0 moves it by one event. */
    public static final class Registry extends LifecycleRegistry {
        Registry(LifecycleOwner owner) {
            super(owner);
        }

        public void x0(Lifecycle.Event event) {
            handleLifecycleEvent(event);
        }
    }
}
