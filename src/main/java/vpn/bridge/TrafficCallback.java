package vpn.bridge;

import top.fenrotec.app.FenroTecService;

public final class TrafficCallback implements v0.a_2 {
    public final FenroTecService service;

    public TrafficCallback(FenroTecService fenroTecService) {
        this.service = fenroTecService;
    }

    public final Object onTrafficStatus(Boolean bool, Long l2, Long l3) {
        FenroTecService fenroTecService = this.service;
        fenroTecService.mainHandler.post(new StatusUpdater(fenroTecService, bool.booleanValue(), l2.longValue(), l3.longValue()));
        return v0.g_2.a;
    }
}
