package watermark;

/** The SDK server's answer to the trial's watermark request (LicenseRequester.TrialRequester): the preview watermark the live camera shows, and when it last changed. */
public final class PreviewWatermarkResponse {
    public Result result;

    public static final class Result {
        public long lastModified;
        public Watermark fenneRoPreviewWatermark;

        public static final class Watermark {
            public boolean enable;
            public String url;
        }
    }
}
