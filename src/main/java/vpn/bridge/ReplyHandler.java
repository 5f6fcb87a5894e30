package vpn.bridge;

public final class ReplyHandler implements D0.l {
    public final int taskId;
    public final Object target;

    public ReplyHandler(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final Object c(Object reply) {
        // taskId 5: the UI side's reply to a removeStrongReference message
        ((t0.h_2) this.target).c(reply);
        return v0.g_2.a;
    }
}
