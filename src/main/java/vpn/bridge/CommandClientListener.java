/*
 * Receives libbox command-client callbacks and turns cumulative traffic totals into per-second
 * rates. Each writeStatus compares the new totals with the ones kept from the previous call,
 * divides by the elapsed realtime, and passes the result to the TrafficCallback. A disconnect
 * reports an unavailable, zero status. Every other callback is ignored. Clearing active silences
 * both reporting paths, which ConnectTask does when client setup fails.
 */
package vpn.bridge;

import android.os.SystemClock;

import io.nekohasekai.libbox.CommandClient;
import io.nekohasekai.libbox.CommandClientHandler;
import io.nekohasekai.libbox.ConnectionEvents;
import io.nekohasekai.libbox.LogIterator;
import io.nekohasekai.libbox.OutboundGroupIterator;
import io.nekohasekai.libbox.StatusMessage;
import io.nekohasekai.libbox.StringIterator;

import kotlin.jvm.internal.Intrinsics;

public final class CommandClientListener implements CommandClientHandler {
    public final TrafficCallback callback;
    public CommandClient client;
    /**
     * Volatile so that a clear made on one thread is seen by the callback methods on whatever
     * thread calls them.
     */
    public volatile boolean active = true;
    /**
     * Zero means there is no baseline yet: the next writeStatus reports no rate and only records
     * the totals.
     */
    public long lastSampleTime = 0;
    public long lastUplink = 0;
    public long lastDownlink = 0;

    public CommandClientListener(TrafficCallback trafficCallback) {
        this.callback = trafficCallback;
    }

    @Override // io.nekohasekai.libbox.CommandClientHandler
    public final void clearLogs() {
    }

    @Override // io.nekohasekai.libbox.CommandClientHandler
    public final void connected() {
    }

    @Override // io.nekohasekai.libbox.CommandClientHandler
    public final void disconnected(String str) {
        if (this.active) {
            this.callback.onTrafficStatus(Boolean.FALSE, 0L, 0L);
        }
    }

    @Override // io.nekohasekai.libbox.CommandClientHandler
    public final void initializeClashMode(StringIterator stringIterator, String str) {
    }

    @Override // io.nekohasekai.libbox.CommandClientHandler
    public final void setDefaultLogLevel(int i) {
    }

    @Override // io.nekohasekai.libbox.CommandClientHandler
    public final void updateClashMode(String str) {
    }

    @Override // io.nekohasekai.libbox.CommandClientHandler
    public final void writeConnectionEvents(ConnectionEvents connectionEvents) {
    }

    @Override // io.nekohasekai.libbox.CommandClientHandler
    public final void writeGroups(OutboundGroupIterator outboundGroupIterator) {
    }

    @Override // io.nekohasekai.libbox.CommandClientHandler
    public final void writeLogs(LogIterator logIterator) {
    }

    @Override // io.nekohasekai.libbox.CommandClientHandler
    public final synchronized void writeStatus(StatusMessage statusMessage) {
        Intrinsics.checkNotNullParameter(statusMessage, "message");
        if (!this.active) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        long uplinkTotal = statusMessage.getUplinkTotal();
        long downlinkTotal = statusMessage.getDownlinkTotal();
        long elapsed = now - this.lastSampleTime;
        // A rate needs a previous sample, a positive interval and totals that have not gone down.
        // A total that shrank yields one report without a rate and then becomes the new baseline.
        boolean hasRate = statusMessage.getTrafficAvailable() && this.lastSampleTime > 0 && elapsed > 0 && uplinkTotal >= this.lastUplink && downlinkTotal >= this.lastDownlink;
        TrafficCallback trafficCallback = this.callback;
        Boolean available = hasRate;
        // Bytes per second since the previous sample
        long uplinkRate = hasRate ? (long) ((uplinkTotal - this.lastUplink) * 1000.0d / elapsed) : 0L;
        // Example: a downlink total rising from 5000 to 8000 over 1500 ms gives 3000 * 1000 / 1500
        // = 2000 per second. Double arithmetic keeps the fraction until the cast to long truncates
        // it.
        long downlinkRate = hasRate ? (long) ((downlinkTotal - this.lastDownlink) * 1000.0d / elapsed) : 0L;
        trafficCallback.onTrafficStatus(available, uplinkRate, downlinkRate);
        // When traffic is unavailable the sample time resets to zero, so the next available status
        // starts from a fresh baseline instead of measuring across the gap.
        this.lastSampleTime = statusMessage.getTrafficAvailable() ? now : 0L;
        this.lastUplink = uplinkTotal;
        this.lastDownlink = downlinkTotal;
    }
}
