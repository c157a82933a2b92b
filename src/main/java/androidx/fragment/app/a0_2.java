package androidx.fragment.app;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * The Fragment that the introduction's training page extends, with the saved-state owner of its view
 * that androidx.activity.JobRunnable kind 7 restores.
 */
public class a0_2 extends Fragment {

    /**
     * The view's saved-state registry is restored once its owner exists (androidx.activity.JobRunnable
     * kind 7): m0_3 owns the registry, B is the registry state kept until then.
     */
    public final ViewStateOwner m0_3 = new ViewStateOwner();
    public Bundle B;

    /** Saved-state registry owner of the fragment's view. */
    public static final class ViewStateOwner implements SavedStateRegistryOwner {
        private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
        public final RegistryController C = new RegistryController(SavedStateRegistryController.create(this));

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }

        @NonNull
        @Override
        public SavedStateRegistry getSavedStateRegistry() {
            return C.controller.getSavedStateRegistry();
        }
    }

    /** The controller of the view's saved-state registry; b restores it from a bundle. */
    public static final class RegistryController {
        public final SavedStateRegistryController controller;

        RegistryController(SavedStateRegistryController controller) {
            this.controller = controller;
        }

        public void b(Bundle savedState) {
            controller.performRestore(savedState);
        }
    }
}
