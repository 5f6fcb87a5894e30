// Stand-in: the webview plugin's weak reference.
package t0;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class b_2 extends WeakReference<Object> {
    public b_2(Object instance, ReferenceQueue<Object> queue) {
        super(instance, queue);
    }
}
