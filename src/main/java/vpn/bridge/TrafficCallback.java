package vpn.bridge;

import kotlin.Function;
import kotlin.Unit;

import top.fenrotec.app.FenroTecService;

public final class TrafficCallback implements Function<Object> {
    public final FenroTecService service;

    public TrafficCallback(FenroTecService fenroTecService) {
        this.service = fenroTecService;
    }

    public final Object onTrafficStatus(Boolean bool, Long l2, Long l3) {
        FenroTecService fenroTecService = this.service;
        fenroTecService.mainHandler.post(new StatusUpdater(fenroTecService, bool.booleanValue(), l2.longValue(), l3.longValue()));
        return Unit.INSTANCE;
    }
}
