// Stand-in: the webview plugin's WebChromeClient.
package t0;

public final class T_2 {
    public final i_2 b;

    public T_2(i_2 api) {
        this.b = api;
    }
}
