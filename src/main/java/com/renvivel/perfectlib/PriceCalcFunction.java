/*
 * Bundles download-tracking state with a progress callback so that
 * SkuHandler.updateDownloadProgress runs once per CachedDownload. The counters are shared by
 * reference, so several instances or threads can update one tally.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.Cancelables;
import java.util.concurrent.atomic.AtomicInteger;

public final class PriceCalcFunction implements io.reactivex.functions.Function {
    public final Cancelables dataStore;
    /**
     * AtomicInteger lets concurrent downloads change the count without locking; this class only
     * holds it.
     */
    public final AtomicInteger successCount;
    public final AtomicInteger failCount;
    /**
     * A fixed value, handed on unchanged with each call.
     */
    public final double ratio;
    public final app.download3.ProgressCallback progressListener;

    public static io.reactivex.functions.Function create(Cancelables cancelables, AtomicInteger successCount, AtomicInteger failCount, double d, app.download3.ProgressCallback progressCallback) {
        return new PriceCalcFunction(cancelables, successCount, failCount, d, progressCallback);
    }

    public PriceCalcFunction(Cancelables cancelables, AtomicInteger successCount, AtomicInteger failCount, double d, app.download3.ProgressCallback progressCallback) {
        this.dataStore = cancelables;
        this.successCount = successCount;
        this.failCount = failCount;
        this.ratio = d;
        this.progressListener = progressCallback;
    }

    @Override
    public Object apply(Object obj) {
        // Every bound value goes in along with the download item, and the return value becomes the
        // stream's next item.
        return SkuHandler.updateDownloadProgress(this.dataStore, this.successCount, this.failCount, this.ratio, this.progressListener, (app.download4.ImageDownloadHelper.CachedDownload) obj);
    }
}
