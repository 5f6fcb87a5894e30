/*
 * Takes each status from CommandClientListener, wraps it in a StatusUpdater and posts it to the
 * service's main handler. Service fields are therefore written only inside the posted task. The
 * boxed arguments are unboxed into StatusUpdater's primitives, so none may be null.
 */
package vpn.bridge;

import kotlin.Function;
import kotlin.Unit;

import top.fenrotec.app.FenroTecService;

public final class TrafficCallback implements Function<Object> {
    public final FenroTecService service;

    public TrafficCallback(FenroTecService fenroTecService) {
        this.service = fenroTecService;
    }

    public final Object onTrafficStatus(Boolean available, Long uplinkRate, Long downlinkRate) {
        FenroTecService fenroTecService = this.service;
        fenroTecService.mainHandler.post(new StatusUpdater(fenroTecService, available, uplinkRate, downlinkRate));
        return Unit.INSTANCE;
    }
}
