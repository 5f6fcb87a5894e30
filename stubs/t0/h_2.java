// Stand-in: a webview plugin reply callback, keeps the reply.
package t0;

public final class h_2 implements D0.l {
    public Object reply;

    public h_2(long id) {
    }

    @Override
    public Object c(Object reply) {
        this.reply = reply;
        return v0.g_2.a;
    }
}
