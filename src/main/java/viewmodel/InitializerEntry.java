/*
 * Pairs a view model class with a reflective way to build it, for InitializerFactory to look up by
 * class.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

/** Says how a view model class is made: a new instance through its no-argument constructor. */
public final class InitializerEntry {
    public final Class<? extends ViewModel> clazz;

    public InitializerEntry(Class<? extends ViewModel> clazz) {
        this.clazz = clazz;
    }

    public ViewModel create() {
        try {
            // Every call makes a fresh object. A class without a no-argument constructor, an
            // abstract class, a constructor that is not accessible, or a constructor that throws
            // all end up as this RuntimeException, with the cause kept.
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + clazz, e);
        }
    }
}
