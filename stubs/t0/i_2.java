// Stand-in: the webview plugin's API holder; a the registrar.
package t0;

public final class i_2 {
    public final J.k_2 a;

    public i_2(J.k_2 registrar) {
        this.a = registrar;
    }
}
