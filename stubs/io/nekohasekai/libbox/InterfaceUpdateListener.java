// Stand-in: libbox core: hears of the default interface.
package io.nekohasekai.libbox;

public interface InterfaceUpdateListener {
    void updateDefaultInterface(String name, int index);
}
