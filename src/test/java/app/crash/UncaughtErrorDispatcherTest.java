/*
 * Forces Build.VERSION.SDK_INT to 26 or 27 so that UncaughtErrorDispatcher takes its pre-handler
 * path, and restores the real value afterwards. One test leaves the lookup to fail on this JVM.
 * The other injects a Method that returns a recording handler, and checks that the exception
 * reaches it.
 */
package app.crash;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import runtime.CrashInfo;

/**
 * On API 26/27 the exception goes to Thread.getUncaughtExceptionPreHandler(); where the platform
 * has none (this JVM's Thread), nothing is handed on and nothing throws; the lookup is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class UncaughtErrorDispatcherTest {

    @Test
    public void withoutPreHandlerNothingIsHandedOn() throws Exception {
        // The real level is saved and restored in finally, so later tests never run with the
        // forced value.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        try {
            UncaughtErrorDispatcher dispatcher = new UncaughtErrorDispatcher();
            dispatcher.dispatchUncaught(new CrashInfo(Thread.currentThread()), new IllegalStateException("boom"));
            // A second dispatch shows that a failed lookup does not throw on repeat, and the field
            // stays null.
            dispatcher.dispatchUncaught(new CrashInfo(Thread.currentThread()), new IllegalStateException("again"));
            assertNull(ReflectionHelpers.getField(dispatcher, "_preHandler"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /**
     * It is static so the handler made in the static method can record into it; it holds the
     * exception that was handed on.
     */
    static Throwable handedOn;

    /** Stands where Android's Thread.getUncaughtExceptionPreHandler() is found on API 26/27. */
    public static Thread.UncaughtExceptionHandler preHandler() {
        return (thread, e) -> handedOn = e;
    }

    @Test
    public void theFoundPreHandlerGetsTheException() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 26);
        try {
            UncaughtErrorDispatcher dispatcher = new UncaughtErrorDispatcher();
            // Putting this class's public static preHandler Method into _preHandler stands in for
            // the platform lookup, so dispatchUncaught calls it to get the handler.
            ReflectionHelpers.setField(dispatcher, "_preHandler", getClass().getMethod("preHandler"));
            IllegalStateException boom = new IllegalStateException("boom");
            dispatcher.dispatchUncaught(new CrashInfo(Thread.currentThread()), boom);
            // assertSame checks identity, so the exact exception object must arrive, not a wrapper
            // or a copy.
            assertSame(boom, handedOn);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
