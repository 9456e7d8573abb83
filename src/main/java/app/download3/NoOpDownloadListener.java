package app.download3;

/**
 * DownloadListener.NONE: a multipart download with no listener of its own reports to this one,
 * which ignores every event.
 */
final class NoOpDownloadListener implements DownloadListener {
    @Override
    public void onEnd() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onSuccess() {
    }
}
