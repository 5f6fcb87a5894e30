package Q0;

import java.util.LinkedHashMap;

import top.fenrotec.app.FenroTecService;

public abstract class a_2 {
    public static LinkedHashMap<String, Object> L() {
        LinkedHashMap<String, Object> snapshot = new LinkedHashMap<>();
        snapshot.put("state", FenroTecService.state);
        snapshot.put("error", FenroTecService.lastError);
        snapshot.put("trafficAvailable", FenroTecService.connectedFlag);
        snapshot.put("uplink", FenroTecService.uplinkBytes);
        snapshot.put("downlink", FenroTecService.downlinkBytes);
        return snapshot;
    }
}
