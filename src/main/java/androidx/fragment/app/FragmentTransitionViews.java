/*
 * Applies one visibility value to every view in a list, walking it from last to first and casting
 * each element to View.
 */
package androidx.fragment.app;

import android.view.View;

import java.util.ArrayList;

/** Fragment transition helper (androidx.activity.JobRunnable kind 6). */
public final class FragmentTransitionViews {
    private FragmentTransitionViews() {
    }

    /** Gives every view in views the visibility (View.VISIBLE, INVISIBLE or GONE). */
    public static void setViewVisibility(int visibility, ArrayList<?> views) {
        // An empty list does nothing, and an element that is not a View throws ClassCastException.
        for (int i = views.size() - 1; i >= 0; i--) {
            ((View) views.get(i)).setVisibility(visibility);
        }
    }
}
