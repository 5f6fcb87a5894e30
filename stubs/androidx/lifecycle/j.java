// Stand-in: androidx.lifecycle's LifecycleRegistry.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public final class j {
    public final List<d_2> events = new ArrayList<>();
    public String state = "RESUMED";

    /**
     * This stub only records the event and takes its state, unlike LifecycleRegistry, which also
     * notifies its observers.
     */
    public void a(d_2 event) {
        events.add(event);
        state = event.state;
    }
}
