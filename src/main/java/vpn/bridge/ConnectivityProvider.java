/*
 * Supplies the service's ConnectivityManager as a Kotlin Function0. Each invoke repeats the
 * getSystemService lookup instead of caching the result.
 */
package vpn.bridge;

import android.net.ConnectivityManager;

import kotlin.jvm.functions.Function0;

import top.fenrotec.app.FenroTecService;

public final class ConnectivityProvider implements Function0<ConnectivityManager> {
    public final FenroTecService service;

    public ConnectivityProvider(FenroTecService fenroTecService) {
        this.service = fenroTecService;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ConnectivityManager invoke() {
        return this.service.getSystemService(ConnectivityManager.class);
    }
}
