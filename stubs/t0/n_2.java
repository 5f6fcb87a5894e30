// Stand-in: a webview plugin callback, keeps the reply.
package t0;

public final class n_2 implements D0.l {
    public Object reply;

    public n_2(int kind) {
    }

    @Override
    public Object c(Object reply) {
        this.reply = reply;
        return v0.g_2.a;
    }
}
