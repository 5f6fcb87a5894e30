/*
 * Main-thread step that copies one traffic sample into the service and sends a fresh state
 * snapshot to every registered listener. TrafficCallback posts it. A sample is dropped when the
 * service is stopping or its state is anything but connected, so a status that arrives late after
 * a disconnect reaches no listener.
 */
package vpn.bridge;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

import top.fenrotec.app.FenroTecService;
import top.fenrotec.app.ServiceState;

public final class StatusUpdater implements Runnable {
    public final boolean trafficAvailable;
    /**
     * Holds the per-second rate computed in CommandClientListener, not a cumulative total.
     */
    public final long uplinkBytes;
    public final long downlinkBytes;
    public final FenroTecService service;

    public StatusUpdater(FenroTecService serviceRef, boolean showTraffic, long bytesUp, long bytesDown) {
        this.service = serviceRef;
        this.trafficAvailable = showTraffic;
        this.uplinkBytes = bytesUp;
        this.downlinkBytes = bytesDown;
    }

    @Override
    public final void run() {
        FenroTecService svc = this.service;
        if (svc.stopping) {
            return;
        }
        if (FenroTecService.state.equals("connected")) {
            svc.trafficAvailable = trafficAvailable;
            svc.uplinkBytes = uplinkBytes;
            svc.downlinkBytes = downlinkBytes;
            LinkedHashMap<String, Object> snapshot = ServiceState.snapshot();
            for (Function1<Object, Object> listener : FenroTecService.stateListeners) {
                listener.invoke(snapshot);
            }
        }
    }
}
