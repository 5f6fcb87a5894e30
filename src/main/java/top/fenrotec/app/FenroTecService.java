/*
 * Runs the VPN as a foreground Android service and answers the libbox core's PlatformInterface
 * calls: openTun builds the tunnel, the default-interface monitor follows the active network, and
 * getInterfaces lists the device's links. A start command shows the notification, then hands the
 * intent's config string to a ConnectTask on a worker thread. Status lives in public static fields
 * that MainActivity and ServiceState read; setState rewrites them and posts a snapshot to the main
 * looper. Stop requests and revocation set stopping at once and post a ServiceTask, and teardown
 * disconnects the client monitor and closes the command server and tunnel before reporting
 * disconnected.
 */
package top.fenrotec.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import io.nekohasekai.libbox.CommandServer;
import io.nekohasekai.libbox.CommandServerHandler;
import io.nekohasekai.libbox.InterfaceUpdateListener;
import io.nekohasekai.libbox.NetworkInterface;
import io.nekohasekai.libbox.PlatformInterface;
import io.nekohasekai.libbox.TunOptions;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

import vpn.bridge.AndroidHelpers;
import vpn.bridge.CommandClientListener;
import vpn.bridge.ConnectTask;
import vpn.bridge.ConnectivityProvider;
import vpn.bridge.DispatchTask;
import vpn.bridge.NetworkChangeCallback;
import vpn.bridge.ServiceTask;
import vpn.bridge.StringListIterator;
import vpn.bridge.SurfaceHelpers;

public class FenroTecService extends VpnService implements CommandServerHandler, PlatformInterface {
    public static final String ACTION_STOP = "top.fenrotec.app.STOP";
    /**
     * Only state is volatile; the error, flag and counters are plain statics that setState
     * rewrites and ServiceState.snapshot copies.
     */
    public static volatile String state = "disconnected";
    public static String lastError = "";
    public static boolean trafficAvailable;
    public static long uplinkBytes;
    public static long downlinkBytes;
    public static final CopyOnWriteArraySet<Function1<Object, Object>> stateListeners = new CopyOnWriteArraySet<>();

    /**
     * Set on the calling thread before any stop work is posted, so other threads see a stop
     * request at once; each start command clears it again.
     */
    public volatile boolean stopping;
    public volatile CommandServer commandServer;
    public volatile CommandClientListener clientMonitor;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Lazy<ConnectivityManager> connectivity = LazyKt.lazy(new ConnectivityProvider(this));
    public Thread worker;
    public ParcelFileDescriptor tunnel;
    public NetworkChangeCallback networkCallback;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (ACTION_STOP.equals(intent.getAction())) {
            requestDisconnect();
            return START_NOT_STICKY;
        }
        stopping = false;
        getSystemService(NotificationManager.class).createNotificationChannel(AndroidHelpers.createNotificationChannel("VPN"));
        setState("connecting", "");
        showNotification();
        worker = new Thread(new ConnectTask(0, this, intent.getStringExtra("config")));
        worker.start();
        return START_NOT_STICKY;
    }

    @Override
    public void onRevoke() {
        stopping = true;
        mainHandler.post(new ServiceTask(this, 3));
    }

    public void requestDisconnect() {
        stopping = true;
        mainHandler.post(new ServiceTask(this, 2));
    }

    /**
     * Each state change zeroes the counters and clears trafficAvailable, so a new state never
     * carries the last session's numbers; the snapshot is copied now, on the calling thread, and
     * only delivered on the main thread.
     */
    public void setState(String newState, String error) {
        state = newState;
        lastError = error;
        trafficAvailable = false;
        uplinkBytes = 0;
        downlinkBytes = 0;
        mainHandler.post(new DispatchTask(0, ServiceState.snapshot()));
    }

    /**
     * Synchronized so overlapping calls run one at a time; clientMonitor is read and cleared
     * first, so a second call finds no monitor or server left and only reports disconnected again.
     */
    public synchronized void teardown(String error) {
        stopping = true;
        CommandClientListener monitor = clientMonitor;
        clientMonitor = null;
        if (monitor != null) {
            // Marked inactive before disconnecting; an exception from disconnect is swallowed so
            // the server and tunnel are still closed.
            monitor.active = false;
            try {
                monitor.client.disconnect();
            } catch (Exception ignored) {
            }
        }
        if (commandServer != null) {
            commandServer.close();
            commandServer = null;
        }
        try {
            if (tunnel != null) {
                tunnel.close();
            }
        } catch (Exception ignored) {
        }
        tunnel = null;
        setState("disconnected", error);
        // Posted after setState's dispatch on the same handler, so the disconnected snapshot runs
        // first; AppTest expects the service stopped and out of the foreground once the looper has
        // run.
        mainHandler.post(new ServiceTask(this, 0));
    }

    public void showNotification() {
        Notification.Builder builder = AndroidHelpers.newNotificationBuilder(this)
                .setSmallIcon(android.R.drawable.ic_lock_lock)
                .setContentTitle(state);
        if (state.equals("connected")) {
            builder.setContentText("↑ " + uplinkBytes + " B/s  ↓ " + downlinkBytes + " B/s");
        }
        SurfaceHelpers.startForegroundNotification(this, builder.build());
        // The delayed ServiceTask is posted with this service as its token, so this call cancels
        // any earlier pending one and at most one waits; outside connected none is posted, which
        // ends the one-second cycle.
        mainHandler.removeCallbacksAndMessages(this);
        if (state.equals("connected")) {
            mainHandler.postDelayed(new ServiceTask(this, 4), this, 1000);
        }
    }

    @Override
    public int openTun(TunOptions options) throws Exception {
        Builder builder = new Builder().setMtu(options.mtu);
        for (String address : options.addresses) {
            String[] prefix = address.split("/");
            builder.addAddress(InetAddress.getByName(prefix[0]), Integer.parseInt(prefix[1]));
        }
        SurfaceHelpers.setNotMetered(builder);
        tunnel = builder.establish();
        // Only the descriptor number goes to the core; tunnel keeps ownership, and teardown's
        // close is what ends it.
        return tunnel.getFd();
    }

    @Override
    public void startDefaultInterfaceMonitor(InterfaceUpdateListener listener) {
        networkCallback = new NetworkChangeCallback(this, listener);
        connectivity.getValue().registerDefaultNetworkCallback(networkCallback);
    }

    @Override
    public void closeDefaultInterfaceMonitor(InterfaceUpdateListener listener) {
        if (networkCallback != null) {
            connectivity.getValue().unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }

    public void notifyDefaultInterface(InterfaceUpdateListener listener) {
        ConnectivityManager manager = connectivity.getValue();
        // With no link properties the name passed on is empty and indexOf yields -1, as AppTest
        // checks after onLost.
        LinkProperties properties = manager.getLinkProperties(manager.getActiveNetwork());
        String name = properties == null ? "" : properties.getInterfaceName();
        listener.updateDefaultInterface(name, indexOf(name));
    }

    @Override
    public Iterator<NetworkInterface> getInterfaces() {
        ConnectivityManager manager = connectivity.getValue();
        ArrayList<NetworkInterface> interfaces = new ArrayList<>();
        for (Network network : manager.getAllNetworks()) {
            LinkProperties properties = manager.getLinkProperties(network);
            if (properties != null) {
                ArrayList<String> addresses = new ArrayList<>();
                for (LinkAddress address : properties.getLinkAddresses()) {
                    addresses.add(address.toString());
                }
                String name = properties.getInterfaceName();
                interfaces.add(new NetworkInterface(name, indexOf(name), new StringListIterator(addresses)));
            }
        }
        return interfaces.iterator();
    }

    static int indexOf(String name) {
        try {
            // getByName returns null for a name with no interface; the NullPointerException from
            // getIndex is caught with any other exception, giving -1.
            return java.net.NetworkInterface.getByName(name).getIndex();
        } catch (Exception notFound) {
            return -1;
        }
    }
}
