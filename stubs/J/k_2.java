// Stand-in: the webview plugin's API registrar.
package J;

import android.util.Log;

public class k_2 {
    public final n0.f_2 a;
    public final t0.c_2 b;

    public k_2(n0.f_2 messenger, t0.c_2 instanceManager) {
        this.a = messenger;
        this.b = instanceManager;
    }

    public n0.l c() {
        return new n0.l();
    }

    public static void d(Throwable error) {
        Log.e("PigeonProxyApiRegistrar", "Failed to handle a reply from the UI side", error);
    }
}
