// Stand-in: the webview plugin's JavaScriptChannel.
package t0;

public final class t_2 {
    public final i_2 b;

    public t_2(i_2 api) {
        this.b = api;
    }
}
