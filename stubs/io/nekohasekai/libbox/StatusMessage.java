// Stand-in: libbox core: the traffic totals the core reports.
package io.nekohasekai.libbox;

/**
 * Keeps only traffic totals, unlike the core's status message, which also reports memory and
 * connection counts.
 */
public final class StatusMessage {
    final long uplinkTotal;
    final long downlinkTotal;
    final boolean trafficAvailable;

    public StatusMessage(long uplinkTotal, long downlinkTotal, boolean trafficAvailable) {
        this.uplinkTotal = uplinkTotal;
        this.downlinkTotal = downlinkTotal;
        this.trafficAvailable = trafficAvailable;
    }

    public long getUplinkTotal() {
        return uplinkTotal;
    }

    public long getDownlinkTotal() {
        return downlinkTotal;
    }

    public boolean getTrafficAvailable() {
        return trafficAvailable;
    }
}
