/*
 * Runnable that passes one bound ProgressCallback to TagHandler.reportProgress20 when run, so the
 * report can be scheduled.
 */
package com.renvivel.perfectlib;

public final class TagQueryTask implements Runnable {
    public final app.download3.ProgressCallback listener;

    public static Runnable create(app.download3.ProgressCallback progressCallback) {
        return new TagQueryTask(progressCallback);
    }

    public TagQueryTask(app.download3.ProgressCallback progressCallback) {
        this.listener = progressCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Each run calls reportProgress20 again with the same listener.
        TagHandler.reportProgress20(this.listener);
    }
}
