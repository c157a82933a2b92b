/*
 * Carries the throwing thread, fixed at construction.
 */
package runtime;

/** Where an uncaught exception happened: the thread that threw it. */
public final class CrashInfo {
    public final Thread thread;

    public CrashInfo(Thread thread) {
        this.thread = thread;
    }
}
