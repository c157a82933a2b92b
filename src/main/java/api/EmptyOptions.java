/*
 * A single shared instance stands for the options of APIs that take none, and the private
 * constructor stops other instances.
 */
package api;

/** Options of an API that takes none. */
public final class EmptyOptions {
    public static final EmptyOptions instance = new EmptyOptions();

    private EmptyOptions() {
    }
}
