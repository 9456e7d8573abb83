package app.analytics.remote;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends one e-commerce event report. This build has no report server for the tracker, so nothing
 * leaves the device: the result carries return code 0 (not sent), which the tracker counts as a
 * failed report.
 */
public final class ReportSender {

    /** The values of one report. */
    public static final class Params {
        public WeakReference<Context> contextRef;
        public String clientId;
        public String sourceName;
        public String advertisingId;
        public boolean limitAdTracking;
        public String eventName;
        public String eventData;
    }

    private ReportSender() {
    }

    /** The result map ("return_code"), or null when the context is gone. */
    public static Map<String, Object> send(Params params) {
        if (params == null || params.contextRef == null || params.contextRef.get() == null) {
            return null;
        }
        Map<String, Object> result = new HashMap<>();
        result.put("return_code", 0);
        return result;
    }
}
