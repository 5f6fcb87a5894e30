// Stand-in: a webview plugin reply callback, keeps the reply.
package t0;

public final class h_2 implements kotlin.jvm.functions.Function1<Object, Object> {
    public Object reply;

    public h_2(long id) {
    }

    @Override
    public Object invoke(Object reply) {
        this.reply = reply;
        return kotlin.Unit.INSTANCE;
    }
}
