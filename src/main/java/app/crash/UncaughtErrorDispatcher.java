/*
 * Forwards an uncaught throwable to the handler returned by Thread's static
 * getUncaughtExceptionPreHandler, but only on API levels 26 and 27 (O up to, not including, P).
 * The getter is found once by reflection and cached in _preHandler. Each later dispatch reuses the
 * cached getter, invokes it, and passes the current thread and the throwable to the handler it
 * returns.
 */
package app.crash;

import android.os.Build;

import hooks.UncaughtHook;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import runtime.CrashHandlerBase;
import runtime.CrashInfo;

public final class UncaughtErrorDispatcher extends CrashHandlerBase implements UncaughtHook {
    /**
     * Holds this object until the first lookup, which marks it as not yet looked up; after that it
     * holds the found Method, or null if none was found. Two first calls may both run the lookup.
     */
    private volatile Object _preHandler;

    public UncaughtErrorDispatcher() {
        super(UncaughtHook.KEY);
        this._preHandler = this;
    }

    @Override // hooks.UncaughtHook
    public void dispatchUncaught(CrashInfo crashInfo, Throwable t) throws IllegalAccessException, InvocationTargetException {
        Method method;
        int sdkInt = Build.VERSION.SDK_INT;
        if (Build.VERSION_CODES.O <= sdkInt && sdkInt < Build.VERSION_CODES.P) {
            Object cached = this._preHandler;
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
            if (cached != this) {
                method = (Method) cached;
            } else {
                try {
                    Method candidate = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    // A getter that is not both public and static counts as absent, because it is
                    // invoked with a null receiver.
                    if (!Modifier.isPublic(candidate.getModifiers()) || !Modifier.isStatic(candidate.getModifiers())) {
                        candidate = null;
                    }
                    method = candidate;
                } catch (Throwable ignored) {
                    method = null;
                }
                this._preHandler = method;
            }
            // A null getter, a null result or a result that is not a handler all end without any
            // call.
            Object preHandler = method != null ? method.invoke(null, new Object[0]) : null;
            if (preHandler instanceof Thread.UncaughtExceptionHandler) {
                uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) preHandler;
            }
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), t);
            }
        }
    }
}
