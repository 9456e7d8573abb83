/*
 * Carries the shared counters, index range, threshold and progress callback of a SKU sync, so each
 * emitted string can be handed to SkuHandler.reportSyncProgress. The three AtomicInteger fields
 * are shared references, so every task created with the same objects sees the others' updates.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.atomic.AtomicInteger;

import app.download3.ProgressCallback;
import io.reactivex.functions.Consumer;

public final class SkuUpdateTask implements Consumer {
    public final AtomicInteger attempts;
    public final ProgressCallback callback;
    public final AtomicInteger counter;
    public final int endIndex;
    public final AtomicInteger progress;
    public final int startIndex;
    public final double threshold;

    /**
     * The constructor stores every value as given and does no range check on startIndex and
     * endIndex.
     */
    public SkuUpdateTask(AtomicInteger attempts, int startIndex, int endIndex, AtomicInteger counter, ProgressCallback callback, double threshold, AtomicInteger progress) {
        this.attempts = attempts;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.counter = counter;
        this.callback = callback;
        this.threshold = threshold;
        this.progress = progress;
    }

    public static Consumer create(AtomicInteger attempts, int startIndex, int endIndex, AtomicInteger counter, ProgressCallback callback, double threshold, AtomicInteger progress) {
        return new SkuUpdateTask(attempts, startIndex, endIndex, counter, callback, threshold, progress);
    }

    @Override
    public void accept(Object o) {
        // Arguments reach reportSyncProgress in constructor order, with the string item last; a
        // non-String item throws ClassCastException.
        SkuHandler.reportSyncProgress(this.attempts, this.startIndex, this.endIndex, this.counter, this.callback, this.threshold, this.progress, (String) o);
    }
}
