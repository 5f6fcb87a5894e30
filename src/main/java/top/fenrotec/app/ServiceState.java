/*
 * Copies the service's static status fields into a LinkedHashMap, so the keys keep the fixed order
 * state, error, trafficAvailable, uplink, downlink that AppTest's string comparisons depend on.
 */
package top.fenrotec.app;

import java.util.LinkedHashMap;

public abstract class ServiceState {
    public static LinkedHashMap<String, Object> snapshot() {
        LinkedHashMap<String, Object> snapshot = new LinkedHashMap<>();
        snapshot.put("state", FenroTecService.state);
        snapshot.put("error", FenroTecService.lastError);
        snapshot.put("trafficAvailable", FenroTecService.trafficAvailable);
        snapshot.put("uplink", FenroTecService.uplinkBytes);
        snapshot.put("downlink", FenroTecService.downlinkBytes);
        return snapshot;
    }
}
