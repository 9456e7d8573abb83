package app.policy;

import analytics2.DownloadLookRequest;
import android.os.SystemClock;
import app.download3.DownloadListener;

/** The download policy the makeup SDK's resource and image downloads take: no hooks of their own. */
public final class ImageSourceFactory {
    public static final DownloadListener DEFAULT_POLICY = DownloadListener.NONE;

    private ImageSourceFactory() {
    }

    /**
     * The policy of a look download from the given source: it reports the download's start, its
     * completion or failure, and the look's availability once the look is committed, each with the
     * time since the start. The image's url and path are those of the look's request.
     */
    public static DownloadListener create(final DownloadLookRequest.DownloadSource source, final String imageUrl, final String imagePath) {
        return new DownloadListener() {
            private long startTime = SystemClock.elapsedRealtime();

            private void send(DownloadLookRequest.DownloadEvent event, boolean success) {
                new DownloadLookRequest.Builder(event, source).setElapsedMillis(SystemClock.elapsedRealtime() - startTime)
                        .setSuccess(success).send();
            }

            @Override
            public void onStart() {
                startTime = SystemClock.elapsedRealtime();
                send(DownloadLookRequest.DownloadEvent.START_DOWNLOAD, true);
            }

            @Override
            public void onSuccess() {
                send(DownloadLookRequest.DownloadEvent.COMPLETE_DOWNLOAD, true);
            }

            @Override
            public void onError(Throwable error) {
                send(DownloadLookRequest.DownloadEvent.FAIL_DOWNLOAD, false);
            }

            @Override
            public void onEnd() {
                send(DownloadLookRequest.DownloadEvent.LOOK_AVAILABLE, true);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onPause() {
            }
        };
    }
}
