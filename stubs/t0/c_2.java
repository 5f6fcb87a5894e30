// Stand-in: the webview plugin's instance manager.
package t0;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

/**
 * Weakly tracks instances by id; construction posts DispatchTask to the main looper after 3000 ms.
 */
public final class c_2 {
    public final m0.n_2 a;
    public final HashMap<Long, b_2> c = new HashMap<>();
    public final HashMap<Long, Object> d = new HashMap<>();
    public final ReferenceQueue<Object> e = new ReferenceQueue<>();
    public final HashMap<b_2, Long> f = new HashMap<>();
    public final Handler g = new Handler(Looper.getMainLooper());
    public final Runnable h = new vpn.bridge.DispatchTask(5, this);
    public final long k = 3000;
    public boolean j;

    public c_2(m0.n_2 holder) {
        this.a = holder;
        g.postDelayed(h, k);
    }

    public boolean d(Object instance) {
        for (b_2 ref : c.values()) {
            if (ref.get() == instance) {
                return true;
            }
        }
        return false;
    }
}
