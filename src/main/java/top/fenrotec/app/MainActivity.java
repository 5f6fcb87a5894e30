/*
 * Routes the Flutter UI's calls to FenroTecService: connect asks for VPN consent and starts the
 * service with the config, disconnect sends the stop action, and listen and cancel add or remove
 * this activity's entry in the static listener set. The consent answer returns through
 * onActivityResult.
 */
package top.fenrotec.app;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;

import vpn.bridge.AndroidHelpers;
import vpn.bridge.ResultHandler;

public class MainActivity extends Activity {
    public static final int VPN_CONSENT = 1;
    String pendingConfig;
    n0.g_2 pendingResult;
    ResultHandler listener;

    // The Flutter UI's method calls
    public void onMethodCall(String method, Object arguments, n0.g_2 result) {
        switch (method) {
            case "connect":
                pendingConfig = (String) arguments;
                pendingResult = result;
                // prepare returns null when consent already exists, so the result path runs at
                // once with RESULT_OK.
                Intent consent = VpnService.prepare(this);
                if (consent == null) {
                    onActivityResult(VPN_CONSENT, RESULT_OK, null);
                } else {
                    startActivityForResult(consent, VPN_CONSENT);
                }
                break;
            case "disconnect":
                startService(new Intent(this, FenroTecService.class).setAction(FenroTecService.ACTION_STOP));
                result.a(null);
                break;
            case "listen":
                // Any earlier listener is removed first, so repeated listen calls keep a single
                // entry; the new one gets the current snapshot immediately.
                FenroTecService.stateListeners.remove(listener);
                listener = new ResultHandler(0, this, result);
                FenroTecService.stateListeners.add(listener);
                listener.invoke(ServiceState.snapshot());
                break;
            case "cancel":
                FenroTecService.stateListeners.remove(listener);
                result.a(null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == VPN_CONSENT) {
            if (resultCode == RESULT_OK) {
                AndroidHelpers.startForegroundService(this, new Intent(this, FenroTecService.class).putExtra("config", pendingConfig));
            }
            pendingResult.a(resultCode == RESULT_OK);
        }
    }

    @Override
    protected void onDestroy() {
        // The static set outlives the activity, so the listener is removed here or it would keep
        // receiving updates.
        FenroTecService.stateListeners.remove(listener);
        super.onDestroy();
    }
}
