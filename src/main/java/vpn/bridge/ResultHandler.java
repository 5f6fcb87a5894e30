/*
 * Kotlin one-argument callback whose integer picks the job. Job 0 receives a service state map and
 * hands it, with the stored result object, to ConnectTask job 1 on the activity's UI thread. The
 * default job completes a WebView JavaScript prompt from a reply. An error reply's throwable goes
 * to J.k_2.d, a string confirms the prompt, and a null string cancels it.
 */
package vpn.bridge;

import android.app.Activity;
import android.webkit.JsPromptResult;

import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import t0.L_2;
import t0.T_2;

import top.fenrotec.app.MainActivity;

public final class ResultHandler implements Function1<Object, Object> {
    public final int taskId;
    public final Object first;
    public final Object second;

    public ResultHandler(int taskId, Object first, Object second) {
        this.taskId = taskId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (taskId) {
            case 0:
                Activity activity = (MainActivity) this.first;
                n0.g_2 result = (n0.g_2) this.second;
                Map state = (Map) arg;
                Intrinsics.checkNotNullParameter(state, "state");
                // runOnUiThread runs the task at once when already on the UI thread and queues it
                // otherwise.
                activity.runOnUiThread(new ConnectTask(1, result, state));
                return Unit.INSTANCE;
            default:
                T_2 self = (T_2) this.first;
                JsPromptResult result2 = (JsPromptResult) this.second;
                L_2 reply = (L_2) arg;
                if (reply.d) {
                    J.k_2 manager = self.b.a;
                    Object throwable = reply.c;
                    Objects.requireNonNull(throwable);
                    manager.getClass();
                    J.k_2.d((Throwable) throwable);
                } else {
                    String response = (String) reply.b;
                    if (response != null) {
                        // Every reply without an error settles the prompt once, by confirm or by
                        // cancel.
                        result2.confirm(response);
                    } else {
                        result2.cancel();
                    }
                }
                return null;
        }
    }
}
