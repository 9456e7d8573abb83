package util;

import android.os.SystemClock;

/**
 * Drops rapid repeat taps: a tap within 700 ms of the last accepted one is throttled.
 */
public final class ClickThrottle {
    private static final long INTERVAL_MS = 700L;

    private long lastClickTime;

    /**
     * True when this tap comes too soon and is to be dropped; otherwise the tap is accepted and
     * starts a new window.
     */
    public boolean isThrottled() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0L && now - lastClickTime < INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
