// Stand-in: libbox core: a network interface.
package io.nekohasekai.libbox;

/**
 * Holds name, index and addresses, exposing no getters.
 */
public final class NetworkInterface {
    final String name;
    final int index;
    final StringIterator addresses;

    public NetworkInterface(String name, int index, StringIterator addresses) {
        this.name = name;
        this.index = index;
        this.addresses = addresses;
    }
}
