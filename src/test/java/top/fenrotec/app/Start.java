/*
 * Runs one whole session as a single test that prints each callback: listen, connect with a config
 * read from the file named by the config system property (config.json by default), granted
 * consent, the service start, up to two status samples, then disconnect. A missing config file
 * fails it before anything starts.
 */
package top.fenrotec.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import io.nekohasekai.libbox.StatusMessage;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The start: plays Android, the Flutter UI and the core around the app's own code.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TunShadow.class)
public class Start {
    @Test
    public void start() throws Exception {
        MainActivity ui = Robolectric.setupActivity(MainActivity.class);
        ui.onMethodCall("listen", null, state -> System.out.println("state: " + state));
        String config = Files.readString(Paths.get(System.getProperty("config", "config.json")));
        ui.onMethodCall("connect", config, granted -> System.out.println("connect: " + granted));
        shadowOf(ui).receiveResult(shadowOf(ui).getNextStartedActivity(), Activity.RESULT_OK, null);
        Intent intent = shadowOf(ui).getNextStartedService();
        // The service is built around the started intent, and onStartCommand is then called by
        // hand because creating it through Robolectric runs only onCreate.
        FenroTecService service = Robolectric.buildService(FenroTecService.class, intent).create().get();
        service.onStartCommand(intent, 0, 1);
        service.worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        // Stops early if clientMonitor is null, as after a failed connect; the second sample's
        // totals are up 2048 and 8192 on the first, one second apart.
        for (int sample = 1; sample <= 2 && service.clientMonitor != null; sample++) {
            service.clientMonitor.writeStatus(new StatusMessage(sample * 2048, sample * 8192, true));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        ui.onMethodCall("disconnect", null, done -> System.out.println("disconnect"));
        // Robolectric only records startService, so the stop intent is delivered to onStartCommand
        // here.
        service.onStartCommand(shadowOf(ui).getNextStartedService(), 0, 2);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
