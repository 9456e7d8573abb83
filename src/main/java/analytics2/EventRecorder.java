/*
 * Runnable that records one analytics event. It waits on the tracker's init future, returns early
 * if tracking is disabled, and otherwise tags the parameters with the SDK version, logs the event
 * and records it with its name and count. It flushes at once when either flush flag is set.
 */
package analytics2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivel.perfectlib.internal.DebugConfig;
import com.renvivel.uma.UmaAgent;

import app.future.FutureUtils;
import countly.CountlyTracker;
import app.cache.Logger;

import java.util.Map;

public final class EventRecorder implements Runnable {

    private final AnalyticsRequest mEvent;
    private final Map mParams;

    public EventRecorder(@Nullable final Map params, @NonNull final AnalyticsRequest event) {
        this.mParams = params;
        this.mEvent = event;
    }

    @Override
    public void run() {
        FutureUtils.getResult(EventTracker.getInitFuture());
        if (EventTracker.isDisabled()) {
            return;
        }
        // This changes the map that was passed in, so the caller's params also gain the
        // sdk_version key.
        this.mParams.put("sdk_version", "4.8.1.71031927");

        Logger.debug("CLFlurryAgentHelper", "recordEvent (UMA) name=" + this.mEvent.getName() + ", Parameters is " + this.mParams + ", Count: " + this.mEvent.getCode());
        UmaAgent.recordEvent(this.mEvent.getName(), this.mParams, this.mEvent.getCode());
        if (CountlyTracker.shouldFlushImmediately() || DebugConfig.config.flushCountly) {
            UmaAgent.flush();
        }
    }
}
