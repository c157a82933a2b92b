package androidx.fragment.app;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * Fragment whose view state registry is restored once its view owner exists (androidx.activity.d_2
 * kind 7): m0_3 is the owner of the view's saved-state registry, B the registry state kept until
 * then.
 */
public class a0_2 extends Fragment {
    public final ViewStateOwner m0_3 = new ViewStateOwner();
    public Bundle B;

    /** Saved-state registry owner of the fragment's view. */
    public static final class ViewStateOwner implements SavedStateRegistryOwner {
        private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
        public final SavedStateRegistryController C = SavedStateRegistryController.create(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }

        @NonNull
        @Override
        public SavedStateRegistry getSavedStateRegistry() {
            return C.getSavedStateRegistry();
        }
    }
}
