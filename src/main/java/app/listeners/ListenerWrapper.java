package app.listeners;

import com.galronor.tracker.util.ActivityHolder;

/**
 * Pairs a position with an ActivityHolder. It adds no behavior beyond its superclass.
 */
public final class ListenerWrapper extends h5.a_2 {
    public final int position;
    public final ActivityHolder callback;

    public ListenerWrapper(ActivityHolder activityHolder, int i) {
        super();
        this.position = i;
        this.callback = activityHolder;
    }
}
