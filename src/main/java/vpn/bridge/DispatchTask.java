/*
 * Runnable whose integer selects one of several unrelated jobs on a single target object. Job 0
 * hands a state map to every listener registered on FenroTecService. Job 2 dispatches ON_PAUSE and
 * then ON_STOP to a lifecycle registry when the owner's fields allow it. The default job releases
 * instance-manager entries whose references have been collected, then posts manager.h again.
 */
package vpn.bridge;

import io.flutter.plugin.platform.r_2;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

import m0.n_2;

import top.fenrotec.app.FenroTecService;

public final class DispatchTask implements Runnable {
    public final int taskId;
    public final Object target;

    public DispatchTask(int i, Object obj) {
        this.taskId = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.taskId;
        Object obj = this.target;
        switch (i) {
            case 0:
                LinkedHashMap<String, Object> linkedHashMap = (LinkedHashMap) obj;
                // The same map object goes to each listener in list order.
                for (Function1<Object, Object> listener : FenroTecService.stateListeners) {
                    listener.invoke(linkedHashMap);
                }
                break;
            case 1:
                ((Y.c_2) obj).b();
                break;
            case 2:
                androidx.lifecycle.m_2 owner = (androidx.lifecycle.m_2) obj;
                androidx.lifecycle.j registry = owner.i;
                // ON_STOP below also requires owner.f, which this branch sets before dispatching
                // ON_PAUSE. So in one run, stop is sent only after a pause, here or earlier.
                if (owner.e == 0) {
                    owner.f = true;
                    registry.a(androidx.lifecycle.d_2.ON_PAUSE);
                }
                if (owner.d == 0 && owner.f) {
                    registry.a(androidx.lifecycle.d_2.ON_STOP);
                    owner.g = true;
                }
                break;
            case 3:
                ((h0.a_2) obj).b.f.prefetchDefaultFontManager();
                break;
            case 4:
                ((r_2) obj).e(false);
                break;
            default:
                t0.c_2 manager = (t0.c_2) obj;
                // When manager.j is set, both the draining and the re-posting are skipped, so the
                // cycle ends.
                if (!manager.j) {
                    // Drain every collected reference before rescheduling
                    while (true) {
                        t0.b_2 ref = (t0.b_2) manager.e.poll();
                        if (ref == null) {
                            break;
                        }
                        HashMap map = manager.f;
                        // A map carrying Kotlin's read-only marker raises a ClassCastException
                        // through TypeIntrinsics before remove is attempted.
                        if (map instanceof KMappedMarker) {
                            TypeIntrinsics.throwCce(map, "kotlin.collections.MutableMap");
                            throw null;
                        }
                        Object objRemove = map.remove(ref);
                        // Removing by reference yields the identifier. The identifier is then
                        // removed from two more collections, and removeStrongReference is sent for
                        // it over the pigeon channel.
                        if (objRemove != null) {
                            manager.c.remove(objRemove);
                            manager.d.remove(objRemove);
                            n_2 holder = manager.a;
                            Long identifier = (Long) objRemove;
                            long longValue = identifier.longValue();
                            t0.e_2 pigeonApi = (t0.e_2) holder.d;
                            t0.h_2 reply = new t0.h_2(longValue);
                            new F.i_2(pigeonApi.a, "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference", (n0.l) t0.e_2.b.a(), 16).z(CollectionsKt.listOf(identifier), new ReplyHandler(5, reply));
                        }
                    }
                    // Posts manager.h to manager.g after manager.k milliseconds. This happens only
                    // when manager.j is false.
                    manager.g.postDelayed(manager.h, manager.k);
                    break;
                }
                break;
        }
    }
}
