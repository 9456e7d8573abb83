/*
 * Lifecycle callbacks for a download; NONE is the default that MultipartDownload.Builder uses when
 * no listener is set.
 */
package app.download3;

public interface DownloadListener {

    void onEnd();

    void onCancel();

    void onError(final Throwable error);

    void onStart();

    void onPause();

    void onSuccess();

    final static DownloadListener NONE = new NoOpDownloadListener();
}
