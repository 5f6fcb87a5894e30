// Stand-in: libbox core: what the command client reports to.
package io.nekohasekai.libbox;

public interface CommandClientHandler {
    void clearLogs();

    void connected();

    void disconnected(String message);

    void initializeClashMode(StringIterator modes, String current);

    void setDefaultLogLevel(int level);

    void updateClashMode(String mode);

    void writeConnectionEvents(ConnectionEvents events);

    void writeGroups(OutboundGroupIterator groups);

    void writeLogs(LogIterator logs);

    void writeStatus(StatusMessage message);
}
