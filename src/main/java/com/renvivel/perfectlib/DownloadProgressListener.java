/*
 * Forwards download progress values from a ProgressCallback to the downloadProgress method of one
 * bound NailVtoApplier download-and-apply callback.
 */
package com.renvivel.perfectlib;

public final class DownloadProgressListener implements app.download3.ProgressCallback {
    public final NailVtoApplier.DownloadAndApplyCallback callback;

    public static app.download3.ProgressCallback create(NailVtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        return new DownloadProgressListener(downloadAndApplyCallback);
    }

    public DownloadProgressListener(NailVtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        this.callback = downloadAndApplyCallback;
    }

    @Override
    public void onProgress(double d) {
        // The value is passed through unchanged; no scaling or clamping happens here.
        this.callback.downloadProgress(d);
    }
}
