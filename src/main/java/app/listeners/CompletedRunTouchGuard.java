/*
 * Lets a child view on the completed-run screen keep a touch gesture by telling that screen's
 * scroll view not to intercept it.
 */
package app.listeners;

import com.galronor.tracker.activity.CompletedRunActivity;

import ui.databinding.CompletedRunBinding;

public final class CompletedRunTouchGuard {

    public final CompletedRunActivity activity;

    public CompletedRunTouchGuard(CompletedRunActivity completedRunActivity) {
        this.activity = completedRunActivity;
    }

    public final void disallowTouchIntercept() {
        CompletedRunBinding binding = activity.binding;
        // If the binding has not been set yet, this throws instead of quietly skipping the call.
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Keeps the parent container from intercepting the ongoing touch gesture.
        binding.scrollView.requestDisallowInterceptTouchEvent(true);
    }
}
