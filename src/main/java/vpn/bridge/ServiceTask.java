/*
 * Runnable that performs a lifecycle step of FenroTecService chosen by its integer. Job 0 leaves
 * the foreground, removing the notification, then stops the service. Jobs 2 and 3 both tear down
 * with an empty message. Job 1 and the default job show the notification only while the service is
 * not stopping.
 */
package vpn.bridge;

import android.app.Service;

import top.fenrotec.app.FenroTecService;

public final class ServiceTask implements Runnable {
    public final int taskId;
    public final FenroTecService service;

    public ServiceTask(FenroTecService fenroTecService, int i) {
        this.taskId = i;
        this.service = fenroTecService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.taskId;
        FenroTecService fenroTecService = this.service;
        switch (i) {
            case 0:
                fenroTecService.stopForeground(Service.STOP_FOREGROUND_REMOVE);
                fenroTecService.stopSelf();
                break;
            case 1:
                if (!fenroTecService.stopping) {
                    try {
                        fenroTecService.showNotification();
                    } catch (Exception unused) {
                        // In job 1 a notification failure becomes a disconnect request. The
                        // default job also skips the disconnected state and ignores the failure.
                        fenroTecService.requestDisconnect();
                    }
                }
                break;
            case 2:
                fenroTecService.teardown("");
                break;
            case 3:
                fenroTecService.teardown("");
                break;
            default:
                if (!fenroTecService.stopping) {
                    if (!FenroTecService.state.equals("disconnected")) {
                        try {
                            fenroTecService.showNotification();
                        } catch (Exception unused2) {
                        }
                    }
                }
                break;
        }
    }
}
