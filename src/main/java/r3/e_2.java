package r3;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null and equality checks, as the compiled code calls them.
 */
public final class e_2 {
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
