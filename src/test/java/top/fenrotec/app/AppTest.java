/*
 * Robolectric tests that drive MainActivity and FenroTecService together, with TunShadow giving
 * establish() a real descriptor and the stub libbox core opening the tunnel from a tun inbound.
 * Each test gets a fresh activity and service; the instance initializer resets the static state
 * and registers a listen call whose every result, snapshot or plain answer, is appended to
 * answers. Assertions mostly read that sequence, per key through seen, after start or idle has run
 * the posted main-looper work.
 */
package top.fenrotec.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import io.nekohasekai.libbox.StatusMessage;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.util.ReflectionHelpers;

import vpn.bridge.ConnectTask;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TunShadow.class)
public class AppTest {
    static final String TUN = "{\"inbounds\":[{\"type\":\"tun\",\"address\":[\"172.19.0.1/30\",\"fdfe::1/126\"],\"mtu\":9000}]}";
    final List<Object> answers = new ArrayList<>();
    final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    final MainActivity ui = controller.get();
    final FenroTecService svc = Robolectric.buildService(FenroTecService.class).create().get();
    final ConnectivityManager manager = svc.getSystemService(ConnectivityManager.class);

    {
        // The listener set and state are static and can survive from one test to the next, so they
        // are reset before listening; answers[0] is then the disconnected snapshot.
        FenroTecService.stateListeners.clear();
        FenroTecService.state = "disconnected";
        ui.onMethodCall("listen", null, answers::add);
    }

    /**
     * onStartCommand runs on the test thread; join waits for the ConnectTask worker, and idle(0)
     * then runs what was posted to the main looper.
     */
    void start(String config) throws Exception {
        svc.onStartCommand(new Intent().putExtra("config", config), 0, 1);
        svc.worker.join();
        idle(0);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Maps each answer to its value under key and leaves non-map answers as they are: answers
     * [disconnected snapshot, true, connecting snapshot, connected snapshot] give [disconnected,
     * true, connecting, connected].
     */
    List<Object> seen(String key) {
        return answers.stream().map(a -> a instanceof Map ? ((Map<?, ?>) a).get(key) : a).toList();
    }

    @Test
    public void connectWithConsentOpensTheTunnel() throws Exception {
        ShadowVpnService.setPrepareResult(null);
        ui.onMethodCall("connect", TUN, answers::add);
        start(shadowOf(ui).getNextStartedService().getStringExtra("config"));
        assertEquals("[disconnected, true, connecting, connected]", seen("state").toString());
        assertEquals("connected", shadowOf(shadowOf(svc).getLastForegroundNotification()).getContentTitle());
        // TunShadow.last is the builder passed to establish(), and its private fields are read by
        // reflection; the IPv6 address prints uncompressed, fdfe:0:0:0:0:0:0:1, as Inet6Address's
        // host address text.
        Object config = ReflectionHelpers.getField(TunShadow.last, "mConfig");
        assertEquals("9000 false [172.19.0.1/30, fdfe:0:0:0:0:0:0:1/126]", ReflectionHelpers.getField(config, "mtu") + " "
                + ReflectionHelpers.getField(config, "isMetered") + " " + ReflectionHelpers.getField(TunShadow.last, "mAddresses"));
    }

    @Test
    public void refusedConsentAnswersFalseAndStartsNothing() {
        ShadowVpnService.setPrepareResult(new Intent());
        ui.onMethodCall("connect", TUN, answers::add);
        shadowOf(ui).receiveResult(shadowOf(ui).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(false, answers.get(1));
        assertNull(shadowOf(ui).getNextStartedService());
    }

    @Test
    public void badConfigDisconnectsWithItsErrorAndStops() throws Exception {
        // {bad is not valid JSON; the expected answers[2] is the disconnected snapshot carrying
        // the connect path's error, after the initial snapshot and the connecting one.
        start("{bad");
        assertEquals("{state=disconnected, error=连接启动失败，请更新订阅或切换节点后重试, trafficAvailable=false, uplink=0, downlink=0}", answers.get(2).toString());
        assertTrue(shadowOf(svc).isStoppedBySelf() && shadowOf(svc).isForegroundStopped());
    }

    @Test
    public void disconnectAndRevokeTearDown() throws Exception {
        // Both triggers run the same checks, each after a fresh start(TUN) on the same service;
        // the tunnel is kept aside because teardown nulls the field.
        for (Runnable trigger : List.<Runnable>of(() -> {
            ui.onMethodCall("disconnect", null, answers::add);
            svc.onStartCommand(shadowOf(ui).getNextStartedService(), 0, 2);
        }, svc::onRevoke)) {
            start(TUN);
            ParcelFileDescriptor tunnel = svc.tunnel;
            trigger.run();
            idle(0);
            assertEquals("disconnected", seen("state").get(answers.size() - 1));
            assertFalse(tunnel.getFileDescriptor().valid());
            assertTrue(shadowOf(manager).getNetworkCallbacks().isEmpty());
            assertTrue(shadowOf(svc).isStoppedBySelf());
        }
    }

    @Test
    public void disconnectWhileConnectingStopsTheConnect() {
        // stopping is already set when the connect runs on the test thread, and it must then never
        // report connected or leave a command server behind.
        svc.requestDisconnect();
        new ConnectTask(0, svc, TUN).run();
        idle(0);
        assertFalse(seen("state").contains("connected"));
        assertNull(svc.commandServer);
    }

    @Test
    public void trafficBecomesRatesInStateAndNotification() throws Exception {
        start(TUN);
        // Five totals half a second apart; a total of 0 or below sends trafficAvailable false.
        // Only the last sample reports rates: (1030 − 30) / 0.5 s = 2000 up and (2060 − 60) / 0.5
        // s = 4000 down, matching answers[7].
        for (long total : new long[] {1000, 500, -20, 30, 1030}) { // below 0: no traffic available
            svc.clientMonitor.writeStatus(new StatusMessage(Math.abs(total), 2 * Math.abs(total), total > 0));
            idle(500);
        }
        assertEquals("[false, false, false, false, true]", seen("trafficAvailable").subList(3, 8).toString());
        assertEquals("{state=connected, error=, trafficAvailable=true, uplink=2000, downlink=4000}", answers.get(7).toString());
        idle(1000);
        assertTrue(shadowOf(shadowOf(svc).getLastForegroundNotification()).getContentText().toString().contains("2000 B/s"));
        svc.teardown("");
        idle(0);
        assertEquals(0L, seen("uplink").get(8));
    }

    @Test
    public void defaultInterfaceAndItsAddressesReachTheCore() throws Exception {
        start(TUN);
        // lo exists on the machine running the test, so indexOf finds a real index; the registered
        // callback is invoked directly rather than by the system.
        Network network = manager.getActiveNetwork();
        LinkProperties properties = new LinkProperties();
        properties.setInterfaceName("lo");
        properties.addLinkAddress(new LinkAddress("127.0.0.1/8"));
        shadowOf(manager).setLinkProperties(network, properties);
        ConnectivityManager.NetworkCallback callback = shadowOf(manager).getNetworkCallbacks().iterator().next();
        callback.onAvailable(network);
        assertEquals(java.net.NetworkInterface.getByName("lo").getIndex(), svc.commandServer.defaultIndex);
        assertEquals(List.of("127.0.0.1/8"), svc.commandServer.defaultAddresses);
        shadowOf(manager).setLinkProperties(network, null);
        callback.onLost(network);
        assertEquals(-1, svc.commandServer.defaultIndex);
    }

    @Test
    public void cancelAndDestroyStopTheUpdates() {
        // cancel adds a null answer, and both setState calls fall while no listener is registered,
        // so only three entries remain: the initial snapshot, that null, and the second listen's
        // snapshot.
        ui.onMethodCall("cancel", null, answers::add);
        svc.setState("connecting", "");
        idle(0);
        ui.onMethodCall("listen", null, answers::add);
        controller.destroy();
        svc.setState("connected", "");
        idle(0);
        assertEquals(3, answers.size());
    }
}
