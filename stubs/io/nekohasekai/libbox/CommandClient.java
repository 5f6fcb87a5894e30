// Stand-in: libbox core: a command client: it tells its handler of (dis)connection.
package io.nekohasekai.libbox;

public final class CommandClient {
    final CommandClientHandler handler;

    CommandClient(CommandClientHandler handler) {
        this.handler = handler;
    }

    public void connect() {
        handler.connected();
    }

    public void disconnect() {
        handler.disconnected("");
    }
}
