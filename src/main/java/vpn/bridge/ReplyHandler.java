/*
 * Adapts a target to Kotlin's Function1 so it can be passed as a reply callback: invoke casts
 * target to t0.h_2, calls its invoke with the reply and returns Unit.
 */
package vpn.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReplyHandler implements Function1<Object, Object> {
    public final int taskId;
    public final Object target;

    public ReplyHandler(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object reply) {
        // taskId 5: the UI side's reply to a removeStrongReference message
        ((t0.h_2) this.target).invoke(reply);
        return Unit.INSTANCE;
    }
}
