// Stand-in: Kotlin's Intrinsics.
package E0;

import kotlin.jvm.internal.Intrinsics;

public abstract class i_2 {
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
