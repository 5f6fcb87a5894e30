// Stand-in: a webview plugin callback, keeps the reply.
package t0;

public final class n_2 implements kotlin.jvm.functions.Function1<Object, Object> {
    public Object reply;

    public n_2(int kind) {
    }

    @Override
    public Object invoke(Object reply) {
        this.reply = reply;
        return kotlin.Unit.INSTANCE;
    }
}
