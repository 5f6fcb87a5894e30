// Stand-in: libbox core: the command server and the service it runs:
// it opens the tunnel a tun inbound asks for and follows the default interface; no traffic is carried.
package io.nekohasekai.libbox;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommandServer implements InterfaceUpdateListener {
    final PlatformInterface platform;
    public String defaultInterface;
    public int defaultIndex;
    public final List<String> defaultAddresses = new ArrayList<>();

    CommandServer(PlatformInterface platform) {
        this.platform = platform;
    }

    /**
     * Does nothing in this stub, where libbox's start opens the command socket for clients.
     */
    public void start() {
    }

    /**
     * This stub only opens tun inbounds and starts the interface monitor; libbox runs the whole
     * configured service.
     */
    public void startOrReloadService(String config, OverrideOptions options) throws Exception {
        JSONArray inbounds = new JSONObject(config).getJSONArray("inbounds");
        for (int i = 0; i < inbounds.length(); i++) {
            JSONObject inbound = inbounds.getJSONObject(i);
            if (inbound.getString("type").equals("tun")) {
                JSONArray address = inbound.getJSONArray("address");
                List<String> addresses = new ArrayList<>();
                for (int k = 0; k < address.length(); k++) {
                    addresses.add(address.getString(k));
                }
                platform.openTun(new TunOptions(addresses, inbound.optInt("mtu", 9000)));
            }
        }
        platform.startDefaultInterfaceMonitor(this);
    }

    public void close() {
        platform.closeDefaultInterfaceMonitor(this);
    }

    @Override
    public synchronized void updateDefaultInterface(String name, int index) {
        defaultInterface = name;
        defaultIndex = index;
        defaultAddresses.clear();
        for (Iterator<NetworkInterface> it = platform.getInterfaces(); it.hasNext(); ) {
            NetworkInterface candidate = it.next();
            while (name.equals(candidate.name) && candidate.addresses.hasNext()) {
                defaultAddresses.add(candidate.addresses.next());
            }
        }
    }
}
