// Stand-in: a webview plugin reply lambda, hands the reply on.
package K;

public final class l implements D0.l {
    public final D0.l callback;

    public l(int kind, D0.l callback) {
        this.callback = callback;
    }

    @Override
    public Object c(Object reply) {
        return callback.c(reply);
    }
}
