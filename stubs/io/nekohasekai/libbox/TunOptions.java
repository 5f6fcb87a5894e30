// Stand-in: libbox core: the tunnel a tun inbound asks for.
package io.nekohasekai.libbox;

import java.util.List;

public final class TunOptions {
    public final List<String> addresses;
    public final int mtu;

    TunOptions(List<String> addresses, int mtu) {
        this.addresses = addresses;
        this.mtu = mtu;
    }
}
