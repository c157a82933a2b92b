package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin parameter, null and comparison checks under the names the Me tab's classes call them by
 * (kotlin.jvm.internal.Intrinsics does the work).
 */
public final class Guards {

    private Guards() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }
}
