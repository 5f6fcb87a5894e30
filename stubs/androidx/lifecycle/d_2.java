// Stand-in: androidx.lifecycle's Lifecycle.Event.
package androidx.lifecycle;

/**
 * Only two events exist in this stub; androidx's Lifecycle.Event also has ON_CREATE, ON_START,
 * ON_RESUME, ON_DESTROY and ON_ANY.
 */
public enum d_2 {
    ON_PAUSE("STARTED"),
    ON_STOP("CREATED");

    public final String state;

    d_2(String state) {
        this.state = state;
    }
}
