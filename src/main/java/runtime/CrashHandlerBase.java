/*
 * Holds the registration key, fixed at construction, for subclasses.
 */
package runtime;

/** Base of a crash handler: the key it is registered under. */
public abstract class CrashHandlerBase {
    public final Object key;

    protected CrashHandlerBase(Object key) {
        this.key = key;
    }
}
