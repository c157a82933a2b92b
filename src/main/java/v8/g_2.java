package v8;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin null and equality checks under the obfuscated names the listeners call them by
 * (kotlin.jvm.internal.Intrinsics does the work): j checkNotNullParameter, g checkNotNull,
 * i checkNotNullExpressionValue, b areEqual.
 */
public final class g_2 {

    private g_2() {
    }

    public static void j(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void g(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void i(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
