/*
 * Robolectric tests for the vpn.bridge tasks, handlers and helpers, run against stubbed engine and
 * plugin classes. The messenger lambda given to J.k_2 records every outgoing call in sent as
 * channel, message and reply, so tests check what would reach the UI side with no engine present.
 * hold enters an instance under an id in three of t0.c_2's maps.
 */
package vpn.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.ColorSpace;
import android.media.ImageReader;
import android.os.Looper;
import android.view.SurfaceControl;
import android.webkit.JsPromptResult;

import androidx.lifecycle.d_2;
import androidx.lifecycle.m_2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    static final String PIGEON = "dev.flutter.pigeon.webview_flutter_android.";
    final List<Object[]> sent = new ArrayList<>();
    final t0.c_2 manager = new t0.c_2(new m0.n_2());
    /**
     * Nothing is answered; a reply runs only when a test calls the stored handler itself.
     */
    final t0.i_2 api = new t0.i_2(new J.k_2((channel, message, reply) -> sent.add(new Object[] {channel, message, reply}), manager));

    /**
     * Fills c with id to ref, d with id to instance and f with ref back to id; the release test
     * calls enqueue() on the ref returned.
     */
    t0.b_2 hold(long id, Object instance) {
        t0.b_2 ref = new t0.b_2(instance, manager.e);
        manager.c.put(id, ref);
        manager.d.put(id, instance);
        manager.f.put(ref, id);
        return ref;
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void processLifecyclePausesThenStops() {
        // The counters change between the two runs; the expected result is ON_PAUSE, then ON_STOP,
        // leaving the registry stub in CREATED, ON_STOP's state.
        m_2 owner = new m_2();
        owner.d = 1;
        new DispatchTask(2, owner).run();
        owner.d = 0;
        owner.e = 1;
        new DispatchTask(2, owner).run();
        assertTrue(owner.f && owner.g);
        assertEquals(List.of(d_2.ON_PAUSE, d_2.ON_STOP), owner.i.events);
        assertEquals("CREATED", owner.i.state);
    }

    @Test
    public void engineTasksReachTheirMembers() {
        h0.a_2 loader = new h0.a_2();
        new DispatchTask(3, loader).run();
        assertTrue(loader.b.f.fontManagerPrefetched);
        io.flutter.plugin.platform.r_2 views = new io.flutter.plugin.platform.r_2();
        new DispatchTask(4, views).run();
        // flag is a Boolean that starts null, so equality with false proves e(false) was called.
        assertEquals(false, views.flag);
        Y.c_2 owner = new Y.c_2();
        owner.b = new Y.c_2();
        new ConnectTask(2, owner, "value").run();
        assertEquals("value", ((Y.c_2) owner.b).value);
        new DispatchTask(1, owner).run();
        assertEquals(1, owner.runs);
    }

    @Test
    public void javaScriptMessagesGoOutOnlyForHeldChannels() {
        t0.t_2 channel = new t0.t_2(api);
        new ConnectTask(3, channel, "hi").run();
        assertTrue(sent.isEmpty());
        // The same message sends nothing until the channel is held under id 1; the sent message is
        // the list of the channel itself and the text.
        hold(1, channel);
        new ConnectTask(3, channel, "hi").run();
        assertEquals(PIGEON + "JavaScriptChannel.postMessage " + List.of(channel, "hi"), sent.get(0)[0] + " " + sent.get(0)[1]);
    }

    @Test
    public void promptRepliesConfirmCancelOrLog() {
        List<Object> confirmed = new ArrayList<>();
        t0.L_2[] replies = {new t0.L_2("text", null), new t0.L_2(null, null), new t0.L_2(null, new IllegalStateException("lost"))};
        JsPromptResult[] results = new JsPromptResult[3];
        for (int i = 0; i < 3; i++) {
            results[i] = new JsPromptResult(confirmed::add);
            // Expected: a text reply confirms with that text, a null text cancels, and an error
            // neither confirms nor cancels but is logged under the PigeonProxyApiRegistrar tag
            // used by J.k_2.d.
            new ResultHandler(1, new t0.T_2(api), results[i]).invoke(replies[i]);
        }
        assertEquals("text", results[0].getStringResult());
        assertEquals(List.of(results[0]), confirmed);
        assertTrue(shadowOf(results[1]).wasCancelled());
        assertFalse(shadowOf(results[2]).wasCancelled());
        assertEquals("lost", ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").get(0).throwable.getMessage());
    }

    @Test
    public void releasedObjectsAreDroppedAndReportedUntilStopped() {
        // Id 7 is dropped from all three maps and reported after three seconds, and id 8 is
        // reported too; once manager.j is set, id 9 sends nothing within six seconds, so sent ends
        // with two entries.
        manager.a.d = new t0.e_2(api.a.a);
        hold(7, new Object()).enqueue();
        idle(3);
        assertTrue(manager.c.isEmpty() && manager.d.isEmpty() && manager.f.isEmpty());
        assertEquals(PIGEON + "PigeonInternalInstanceManager.removeStrongReference [7]", sent.get(0)[0] + " " + sent.get(0)[1]);
        ReplyHandler reply = (ReplyHandler) sent.get(0)[2];
        reply.invoke("done");
        assertEquals("done", ((t0.h_2) reply.target).reply);
        hold(8, new Object()).enqueue();
        idle(3);
        manager.j = true;
        hold(9, new Object()).enqueue();
        idle(6);
        assertEquals(2, sent.size());
    }

    @Test
    public void platformHelpersSetWhatTheyName() {
        c0.s_2 view = new c0.s_2(RuntimeEnvironment.getApplication());
        AndroidHelpers.enableAutofill(view);
        assertEquals(1, view.getImportantForAutofill());
        assertEquals(ColorSpace.Named.SRGB.ordinal(), AndroidHelpers.createSrgbColorSpace().getId());
        SurfaceControl.Builder builder = SurfaceHelpers.newSurfaceControlBuilder();
        SurfaceHelpers.setOverlaySurfaceName(builder);
        assertEquals("Flutter Overlay Surface", ReflectionHelpers.getField(builder, "mName"));
        String readers = "";
        for (ImageReader reader : List.of(SurfaceHelpers.createPrivateImageReader(4, 3), SurfaceHelpers.createRgbaImageReader(4, 3), SurfaceHelpers.createYuvImageReader(4, 3))) {
            // Each reader adds format/maxImages/usage, so 34/4/256 reads as format 34, four
            // images, usage 256.
            readers += reader.getImageFormat() + "/" + reader.getMaxImages() + "/" + reader.getUsage() + " ";
        }
        assertEquals("34/4/256 1/3/768 34/7/256 ", readers);
        assertEquals(5, SurfaceHelpers.createBottomInsets(5).bottom);
        assertTrue(new StringListIterator(1, new c0.E_2[] {new c0.E_2()}).hasNext());
    }
}
