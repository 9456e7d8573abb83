/*
 * Tracks the stages of downloading a look. A Builder is created with the stage and the download
 * source, optional setters add the look id, size and elapsed time, and send builds a request only
 * when the source is known. The request constructor reads the builder through the private static
 * accessors and turns each value into a string entry, which setParams then prunes of nulls.
 */
package analytics2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class DownloadLookRequest extends AnalyticsRequest {

    public enum DownloadEvent {
        /**
         * The second value becomes the key of the elapsed-time entry; for example START_DOWNLOAD
         * with 1500 ms adds diff_time_1 = "1500".
         */
        CLICK_DOWNLOAD("click_download", ""), START_DOWNLOAD("start_download", "diff_time_1"), COMPLETE_DOWNLOAD("complete_download", "diff_time_2"), LOOK_AVAILABLE("look_available", "diff_time_3"), FAIL_DOWNLOAD("fail_download", "");

        @NonNull
        private final String mDiffTimeKey;
        @NonNull
        private final String mEventKey;

        @NonNull
        private static String getDiffTimeKey(@NonNull final DownloadEvent downloadEvent) {
            return downloadEvent.mDiffTimeKey;
        }

        @NonNull
        private static String getEventName(@NonNull final DownloadEvent downloadEvent) {
            return downloadEvent.mEventKey;
        }

        private DownloadEvent(@NonNull final String EVENT_KEY, @NonNull final String DIFF_TIME_KEY) {
            this.mEventKey = EVENT_KEY;
            this.mDiffTimeKey = DIFF_TIME_KEY;
        }
    }

    /**
     * Only UNKNOWN affects behaviour here, because Builder.send drops the event for it.
     */
    public enum DownloadSource {
        UNKNOWN("unknown"), STORE("store"), CAM("cam");

        @NonNull
        private final String mValue;

        private DownloadSource(@NonNull final String value) {
            this.mValue = value;
        }
    }

    public static final class Builder {

        private final DownloadEvent mEvent;
        private long mElapsedMillis;
        private String mLookGuid;
        private String mSize;
        private boolean mSuccess;
        private final DownloadSource mSource;

        public Builder(@NonNull final DownloadEvent event, @NonNull final DownloadSource source) {
            this.mEvent = event;
            this.mSource = source;
        }

        @NonNull
        private static DownloadEvent getEvent(@NonNull final Builder builder) {
            return builder.mEvent;
        }

        @Nullable
        private static String getLookGuid(@NonNull final Builder builder) {
            return builder.mLookGuid;
        }

        @Nullable
        private static String getSize(@NonNull final Builder builder) {
            return builder.mSize;
        }

        private static long getElapsedMillis(@NonNull final Builder builder) {
            return builder.mElapsedMillis;
        }

        public void send() {
            // Events from an unknown source are dropped without creating a request.
            if (this.mSource == DownloadSource.UNKNOWN) {
                return;
            }
            new DownloadLookRequest(this).send();
        }

        @NonNull
        public Builder setElapsedMillis(final long elapsedMillis) {
            this.mElapsedMillis = elapsedMillis;
            return this;
        }

        @NonNull
        public Builder setLookGuid(@Nullable final String lookGuid) {
            this.mLookGuid = lookGuid;
            return this;
        }

        @NonNull
        public Builder setSize(final long size) {
            // Size is divided by 1000 and formatted with three decimals, so 2048 becomes "2.048".
            // String.format uses the default locale, so the decimal separator can differ between
            // devices.
            this.mSize = String.format("%1.3f", Double.valueOf(size / 1000.0));
            return this;
        }

        @NonNull
        public Builder setSuccess(final boolean success) {
            this.mSuccess = success;
            return this;
        }
    }

    private DownloadLookRequest(@NonNull final Builder builder) {
        super("MCSDK_download_look");
        final Map params = new HashMap();
        params.put("ver", "1");
        params.put("status", DownloadEvent.getEventName(Builder.getEvent(builder)));
        // TextUtils.isEmpty treats null and "" alike, so either one leaves out look_guid.
        if (!TextUtils.isEmpty(Builder.getLookGuid(builder))) {
            params.put("look_guid", Builder.getLookGuid(builder));
        }
        // If setSize was never called this value is null, and setParams removes the size entry.
        params.put("size", Builder.getSize(builder));
        // A zero or negative elapsed time, including the default 0 when setElapsedMillis is never
        // called, adds no timing entry.
        if (Builder.getElapsedMillis(builder) > 0) {
            params.put(DownloadEvent.getDiffTimeKey(Builder.getEvent(builder)), Long.toString(Builder.getElapsedMillis(builder)));
        }
        this.setParams(params);
    }
}
