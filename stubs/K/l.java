// Stand-in: a webview plugin reply lambda, hands the reply on.
package K;

import kotlin.jvm.functions.Function1;

public final class l implements Function1<Object, Object> {
    public final Function1<Object, Object> callback;

    public l(int kind, Function1<Object, Object> callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke(Object reply) {
        return callback.invoke(reply);
    }
}
