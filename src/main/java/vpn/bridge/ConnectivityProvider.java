package vpn.bridge;

import android.content.Context;
import android.net.ConnectivityManager;

import top.fenrotec.app.FenroTecService;

public final class ConnectivityProvider implements D0.a_2 {
    public final FenroTecService service;

    public ConnectivityProvider(FenroTecService fenroTecService) {
        this.service = fenroTecService;
    }

    @Override // D0.a_2
    public final Object invoke() {
        Context context = this.service;
        String str = FenroTecService.state;
        return (ConnectivityManager) context.getSystemService(ConnectivityManager.class);
    }
}
