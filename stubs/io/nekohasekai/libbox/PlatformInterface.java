// Stand-in: libbox core: what the core asks of the host.
package io.nekohasekai.libbox;

import java.util.Iterator;

public interface PlatformInterface {
    int openTun(TunOptions options) throws Exception;

    void startDefaultInterfaceMonitor(InterfaceUpdateListener listener);

    void closeDefaultInterfaceMonitor(InterfaceUpdateListener listener);

    Iterator<NetworkInterface> getInterfaces();
}
