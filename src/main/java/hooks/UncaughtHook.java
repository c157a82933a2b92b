/*
 * A hook is stored under KEY, a unique object that matches only by identity; dispatchUncaught may
 * throw any Exception, which callers must handle.
 */
package hooks;

import runtime.CrashInfo;

/** Hands an uncaught exception on. */
public interface UncaughtHook {
    /** The key a hook is registered under (runtime.CrashHandlerBase.key). */
    Object KEY = new Object();

    void dispatchUncaught(CrashInfo crashInfo, Throwable t) throws Exception;
}
