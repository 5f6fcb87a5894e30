// Stand-in: Kotlin's listOf.
package w0;

import java.util.List;

public abstract class f_2 {
    public static List<Object> Q(Object first, Object second) {
        return kotlin.collections.CollectionsKt.listOf(first, second);
    }
}
