/*
 * Download progress callback added in createDownloadSingle; updateProgress rescales each reported
 * fraction into the download band, so a reported 1.0 becomes 0.85.
 */
package app.background;

import app.download3.ProgressCallback;

final public class ProgressReporter implements ProgressCallback {
    final public BackgroundDownloader downloader;

    public ProgressReporter(BackgroundDownloader downloader) {
        this.downloader = downloader;
    }

    public static ProgressCallback create(BackgroundDownloader downloader) {
        return new ProgressReporter(downloader);
    }

    @Override
    public void onProgress(double progress) {
        BackgroundDownloader.updateProgress(this.downloader, progress);
    }
}
