/*
 * Sends each back press to at most one callback, the one added most recently among those that are
 * enabled.
 */
package androidx.activity;

import java.util.ArrayDeque;

/**
 * Back dispatcher of androidx.activity.JobLambda kinds 0 to 2: onBackPressedCallbacks holds the
 * callbacks in the order added, inProgressCallback the callback whose back gesture is in progress.
 */
public final class BackPressDispatcher {
    public final ArrayDeque<OnBackPressedCallback> onBackPressedCallbacks = new ArrayDeque<>();
    public OnBackPressedCallback inProgressCallback;

    /** Back pressed: the last enabled callback handles it. */
    public void onBackPressed() {
        OnBackPressedCallback callback = null;
        // descendingIterator starts at the last added callback, so with A, B, C added and C
        // disabled, B handles the press and A is never asked.
        java.util.Iterator<OnBackPressedCallback> it = onBackPressedCallbacks.descendingIterator();
        while (it.hasNext()) {
            OnBackPressedCallback next = it.next();
            if (next.isEnabled()) {
                callback = next;
                break;
            }
        }
        // Cleared before the handler runs, and also when no callback is enabled.
        inProgressCallback = null;
        if (callback != null) {
            callback.handleOnBackPressed();
        }
    }
}
