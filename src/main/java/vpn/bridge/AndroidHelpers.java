/*
 * Static one-line wrappers over Android platform calls for the service, the activity and a view
 * class. The builder and the channel made here both use the channel id "vpn", so notifications
 * built with newNotificationBuilder are posted to the channel from createNotificationChannel.
 */
package vpn.bridge;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.ColorSpace;
import android.view.View;

import c0.s_2;

import top.fenrotec.app.FenroTecService;
import top.fenrotec.app.MainActivity;

public abstract class AndroidHelpers {
    public static void doNothing() {
    }

    public static Notification.Builder newNotificationBuilder(FenroTecService fenroTecService) {
        return new Notification.Builder(fenroTecService, "vpn");
    }

    /**
     * IMPORTANCE_LOW shows this channel's notifications without sound.
     */
    public static NotificationChannel createNotificationChannel(String name) {
        return new NotificationChannel("vpn", name, NotificationManager.IMPORTANCE_LOW);
    }

    public static void startForegroundService(MainActivity mainActivity, Intent intent) {
        mainActivity.startForegroundService(intent);
    }

    public static void enableAutofill(s_2 view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }

    public static ColorSpace createSrgbColorSpace() {
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }
}
