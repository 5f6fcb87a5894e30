// Stand-in: libbox core: a command client's subscriptions.
package io.nekohasekai.libbox;

public final class CommandClientOptions {
    public void addCommand(int command) {
    }

    public void setStatusInterval(long nanos) {
    }
}
