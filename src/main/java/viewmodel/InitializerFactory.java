/*
 * Builds view models for ViewModelProvider by finding the entry whose class is the requested one
 * and letting that entry construct it.
 */
package viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** View model factory that makes the classes its entries name, and no other. */
public final class InitializerFactory implements ViewModelProvider.Factory {
    private final InitializerEntry[] entries;

    public InitializerFactory(InitializerEntry[] entries) {
        this.entries = entries;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        for (InitializerEntry entry : entries) {
            // The classes are compared by identity, so a subclass or superclass of an entry's
            // class does not match. With duplicate classes, the earliest entry wins.
            if (entry.clazz == modelClass) {
                return (T) entry.create();
            }
        }
        // A class no entry names fails here with the class name, rather than falling back to any
        // default construction.
        throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
    }
}
