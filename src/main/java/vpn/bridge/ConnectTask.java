/*
 * Runnable whose integer picks one of several unrelated jobs, casting first and second as that job
 * needs. Job 0 brings the core up on the calling thread. It sets up libbox paths, checks the
 * config, starts a command server and loads the config. It then marks the service connected,
 * attaches a status client that feeds CommandClientListener, and posts ServiceTask 1 to the main
 * handler. The stopping flag is checked after each slow phase, so a stop requested meanwhile ends
 * in teardown, not a connected state. ResultHandler schedules job 1 with a state map. The default
 * job forwards a JavaScript channel message.
 */
package vpn.bridge;

import go.Seq;

import io.nekohasekai.libbox.CommandClient;
import io.nekohasekai.libbox.CommandClientOptions;
import io.nekohasekai.libbox.CommandServer;
import io.nekohasekai.libbox.Libbox;
import io.nekohasekai.libbox.OverrideOptions;
import io.nekohasekai.libbox.SetupOptions;

import java.io.File;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import t0.n_2;
import t0.t_2;

import top.fenrotec.app.FenroTecService;

public final class ConnectTask implements Runnable {
    public final int taskId;
    public final Object first;
    public final Object second;

    public ConnectTask(int taskId, Object first, Object second) {
        this.taskId = taskId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                FenroTecService svc = (FenroTecService) this.first;
                String configJson = (String) this.second;
                try {
                    // Gives the gomobile bridge the application context before the first libbox
                    // call.
                    Seq.setContext(svc.getApplicationContext());
                    File coreDir = new File(svc.getFilesDir(), "core");
                    // The result of mkdirs is not checked, so a directory left by an earlier start
                    // is reused.
                    coreDir.mkdirs();
                    SetupOptions opts = new SetupOptions();
                    opts.setBasePath(coreDir.getAbsolutePath());
                    opts.setWorkingPath(coreDir.getAbsolutePath());
                    opts.setTempPath(svc.getCacheDir().getAbsolutePath());
                    opts.setFixAndroidStack(true);
                    opts.setLogMaxLines(100L);
                    Libbox.setup(opts);
                    // Any exception from setup, this check or the server start reaches the outer
                    // catch, before the state is set to connected.
                    Libbox.checkConfig(configJson);
                    if (svc.stopping) {
                        svc.teardown("");
                        return;
                    }
                    CommandServer cmdServer = Libbox.newCommandServer(svc, svc);
                    svc.commandServer = cmdServer;
                    Intrinsics.checkNotNull(cmdServer);
                    cmdServer.start();
                    CommandServer server = svc.commandServer;
                    Intrinsics.checkNotNull(server);
                    server.startOrReloadService(configJson, new OverrideOptions());
                    if (svc.stopping) {
                        svc.teardown("");
                        return;
                    }
                    svc.setState("connected", "");
                    // Failure to attach the status client is not fatal. The connection stays up
                    // and only traffic reporting is lost. The partly built monitor is deactivated
                    // and disconnected.
                    try {
                        CommandClientListener monitor = new CommandClientListener(new TrafficCallback(svc));
                        svc.clientMonitor = monitor;
                        CommandClientOptions clientOpts = new CommandClientOptions();
                        clientOpts.addCommand(1);
                        // The interval is 1_000_000_000 nanoseconds, which is one second between
                        // writeStatus calls.
                        clientOpts.setStatusInterval(1_000_000_000L);
                        CommandClient client = Libbox.newCommandClient(monitor, clientOpts);
                        // Set before connect so the catch block can disconnect a client whose
                        // connect call threw.
                        monitor.client = client;
                        Intrinsics.checkNotNull(client);
                        client.connect();
                    } catch (Exception ignored) {
                        CommandClientListener m = svc.clientMonitor;
                        if (m != null) {
                            // Cleared first so this monitor forwards no further status or
                            // disconnect to the service.
                            m.active = false;
                            try {
                                CommandClient c = m.client;
                                if (c != null) {
                                    c.disconnect();
                                }
                            } catch (Exception disconnectError) {
                                // ignore
                            }
                            m.client = null;
                        }
                        svc.clientMonitor = null;
                    }
                    // Posted whether or not the client attached. ServiceTask 1 shows the
                    // notification unless the service is stopping.
                    svc.mainHandler.post(new ServiceTask(svc, 1));
                } catch (Exception ignored) {
                    // Every failure in job 0 outside the client block ends here with a non-empty
                    // message, while the stop checks above pass an empty one.
                    svc.teardown("连接启动失败，请更新订阅或切换节点后重试");
                }
                return;
            case 1:
                ((n0.g_2) this.first).a((Map) this.second);
                return;
            case 2:
                Y.c_2 owner = (Y.c_2) this.first;
                ((Y.c_2) owner.b).d(this.second);
                return;
            default:
                t_2 handler = (t_2) this.first;
                String message = (String) this.second;
                t0.i_2 self = handler.b;
                n_2 callback = new n_2(0);
                Intrinsics.checkNotNullParameter(message, "messageArg");
                J.k_2 manager = self.a;
                manager.getClass();
                // The message is forwarded only while the manager still tracks the handler.
                // Otherwise the missing-instance call runs and nothing is sent.
                boolean tracked = ((t0.c_2) manager.b).d(handler);
                if (!tracked) {
                    E0.h_2.q("missing-instance-error", "Callback to `JavaScriptChannel.postMessage` failed because native instance was not in the instance manager.", "");
                    return;
                }
                n0.f_2 api = (n0.f_2) manager.a;
                n0.l codec = manager.c();
                new F.i_2(api, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", codec, 16).z(CollectionsKt.listOf(handler, message), new K.l(22, callback));
                return;
        }
    }
}
