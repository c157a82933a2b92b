/*
 * A Fragment subclass that exposes its view's saved-state owner and a pending Bundle as public
 * fields, so other code can restore the registry later. The owner pairs its own LifecycleRegistry
 * with a SavedStateRegistryController created for it, and hands out that controller's registry.
 */
package androidx.fragment.app;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * A Fragment with the saved-state owner of its view that androidx.activity.JobRunnable kind 7
 * restores.
 */
public class ViewStateFragment extends Fragment {

    /**
     * The view's saved-state registry is restored once its owner exists (androidx.activity.JobRunnable
     * kind 7): mViewLifecycleOwner owns the registry, mSavedViewRegistryState is the registry state
     * kept until then.
     */
    public final ViewStateOwner mViewLifecycleOwner = new ViewStateOwner();
    /**
     * Stays null until a bundle is stored. Nothing in this class reads or clears it.
     */
    public Bundle mSavedViewRegistryState;

    /** Saved-state registry owner of the fragment's view. */
    public static final class ViewStateOwner implements SavedStateRegistryOwner {
        /**
         * Created with this owner and returned by getLifecycle, so the controller and its registry
         * watch the same lifecycle.
         */
        private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
        /**
         * performRestore on this controller requires the lifecycle above to still be INITIALIZED.
         * Restore the state before moving that lifecycle on.
         */
        public final SavedStateRegistryController mSavedStateRegistryController = SavedStateRegistryController.create(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }

        @NonNull
        @Override
        public SavedStateRegistry getSavedStateRegistry() {
            return mSavedStateRegistryController.getSavedStateRegistry();
        }
    }
}
