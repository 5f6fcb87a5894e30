// Stand-in: libbox core: the command server's host.
package io.nekohasekai.libbox;

public interface CommandServerHandler {
}
