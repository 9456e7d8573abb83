/*
 * Cancel hook that createDownloadSingle registers in the downloader's disposables, so disposing
 * them calls stopDownload on this multipart task.
 */
package app.background;

import app.download3.MultipartDownload;

final public class StopDownloadRunnable implements Runnable {
    public final MultipartDownload task;

    public StopDownloadRunnable(MultipartDownload task) {
        this.task = task;
    }

    public static Runnable create(MultipartDownload task) {
        return new StopDownloadRunnable(task);
    }

    @Override
    public void run() {
        BackgroundDownloader.stopDownload(this.task);
    }
}
