package analytics2;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.renvivel.uma.UmaAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.cache.Logger;
import app.sdk.SdkConfig;

/**
 * The SDK's event helper: the analytics events its requests send (analytics2.AnalyticsRequest),
 * recorded one after another on its own thread through the usage-analytics agent once the agent is
 * set up (init, from the SDK's configuration), with the host's tracking values; none while the
 * site settings switch event logging off.
 */
public final class EventTracker {
    public static volatile Map<String, String> trackingParams;
    public static volatile boolean needToLogEvents = true;

    private static final SettableFuture<Object> initFuture = SettableFuture.create();
    private static final ExecutorService recorder = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "EventTracker");
        thread.setDaemon(true);
        return thread;
    });

    private EventTracker() {
    }

    /** Sets the agent up with the SDK's analytics id and server from its configuration; events wait for this. */
    public static void init(Context context) {
        UmaAgent.init(context, SdkConfig.config.countlyId, SdkConfig.config.countlyDomain);
        initFuture.set(Boolean.TRUE);
    }

    public static ListenableFuture<Object> getInitFuture() {
        return initFuture;
    }

    public static boolean isDisabled() {
        return !needToLogEvents;
    }

    public static void start() {
        Logger.debug("CLFlurryAgentHelper", "onStart");
        UmaAgent.startSession();
    }

    /** Sends what the agent still holds. */
    public static void stop() {
        Logger.debug("CLFlurryAgentHelper", "onStop");
        UmaAgent.flush();
    }

    public static void sendEvent(AnalyticsRequest request) {
        Map<String, Object> params = new HashMap<>();
        if (request.getParams() != null) params.putAll(request.getParams());
        Map<String, String> tracking = trackingParams;
        if (tracking != null) params.putAll(tracking);
        recorder.execute(new EventRecorder(params, request));
    }
}
