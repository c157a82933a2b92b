package provider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** The view models of an owner's store, made by factory when missing (by ViewModelProvider). */
public final class ViewModelStoreProvider {
    private final ViewModelProvider provider;

    public ViewModelStoreProvider(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        this.provider = new ViewModelProvider(owner, factory);
    }

    /** The model of modelClass kept under key, made the first time. */
    public <T extends ViewModel> T get(Class<T> modelClass, String key) {
        return provider.get(key, modelClass);
    }
}
