package androidx.fragment.app;

import android.view.View;

import java.util.ArrayList;

/** Fragment transition helper (androidx.activity.JobRunnable kind 6). */
public final class z0_2 {
    private z0_2() {
    }

    /** Gives every view in views the visibility (View.VISIBLE, INVISIBLE or GONE). */
    public static void a(int visibility, ArrayList<?> views) {
        for (int i = views.size() - 1; i >= 0; i--) {
            ((View) views.get(i)).setVisibility(visibility);
        }
    }
}
