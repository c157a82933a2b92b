package hooks;

import runtime.CrashInfo;

/** Hands an uncaught exception on. */
public interface UncaughtHook {
    void dispatchUncaught(CrashInfo crashInfo, Throwable t) throws Exception;
}
