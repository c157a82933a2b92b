package androidx.activity;

import java.util.ArrayDeque;

/**
 * Back dispatcher of androidx.activity.JobLambda kinds 0 to 2: b holds the callbacks in the order added,
 * c the callback whose back gesture is in progress.
 */
public final class y_2 {
    public final ArrayDeque<OnBackPressedCallback> b = new ArrayDeque<>();
    public OnBackPressedCallback c;

    /** Back pressed: the last enabled callback handles it. */
    public void b() {
        OnBackPressedCallback callback = null;
        java.util.Iterator<OnBackPressedCallback> it = b.descendingIterator();
        while (it.hasNext()) {
            OnBackPressedCallback next = it.next();
            if (next.isEnabled()) {
                callback = next;
                break;
            }
        }
        c = null;
        if (callback != null) {
            callback.handleOnBackPressed();
        }
    }
}
