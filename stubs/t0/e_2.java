// Stand-in: the webview plugin's instance manager API.
package t0;

public final class e_2 {
    public static final Companion b = new Companion();
    public final n0.f_2 a;

    public e_2(n0.f_2 messenger) {
        this.a = messenger;
    }

    public static final class Companion {
        public n0.l a() {
            return new n0.l();
        }
    }
}
