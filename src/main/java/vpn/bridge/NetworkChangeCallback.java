/*
 * Listens for Android network changes and asks the service to report the default interface to the
 * libbox listener again. All four handled callbacks take the same path. The network and its
 * details are only null-checked and never passed on, so the service works out the current default
 * interface itself.
 */
package vpn.bridge;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import io.nekohasekai.libbox.InterfaceUpdateListener;

import kotlin.jvm.internal.Intrinsics;

import top.fenrotec.app.FenroTecService;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final FenroTecService service;
    public final InterfaceUpdateListener listener;

    public NetworkChangeCallback(FenroTecService serviceRef, InterfaceUpdateListener listenerRef) {
        this.service = serviceRef;
        this.listener = listenerRef;
    }

    /**
     * Availability, loss, capability changes and link-property changes can each move the default
     * interface, so each triggers the same refresh.
     */
    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        FenroTecService svc = this.service;
        InterfaceUpdateListener updateListener = this.listener;
        svc.notifyDefaultInterface(updateListener);
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        FenroTecService svc = this.service;
        InterfaceUpdateListener updateListener = this.listener;
        svc.notifyDefaultInterface(updateListener);
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(networkCapabilities, "caps");
        FenroTecService svc = this.service;
        InterfaceUpdateListener updateListener = this.listener;
        svc.notifyDefaultInterface(updateListener);
    }

    /**
     * Link-property changes include address and interface-name updates on a network that otherwise
     * stays the same.
     */
    @Override
    public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(linkProperties, "linkProperties");
        FenroTecService svc = this.service;
        InterfaceUpdateListener updateListener = this.listener;
        svc.notifyDefaultInterface(updateListener);
    }
}
