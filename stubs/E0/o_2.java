// Stand-in: Kotlin's TypeIntrinsics.
package E0;

import kotlin.jvm.internal.TypeIntrinsics;

public abstract class o_2 {
    public static void e(Object value, String type) {
        TypeIntrinsics.throwCce(value, type);
    }
}
