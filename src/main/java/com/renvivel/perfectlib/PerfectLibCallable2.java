/*
 * Defers PerfectLib.loadPreviewWatermark for one watermark result until call runs, so the load
 * happens on whichever thread executes the callable.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

import watermark.PreviewWatermarkResponse;

public final class PerfectLibCallable2 implements Callable {
    /**
     * Only the reference is stored; the result is read when call executes.
     */
    public final PreviewWatermarkResponse.Result task;

    public PerfectLibCallable2(PreviewWatermarkResponse.Result task) {
        this.task = task;
    }

    public static Callable create(PreviewWatermarkResponse.Result task) {
        return new PerfectLibCallable2(task);
    }

    @Override
    public Object call() {
        return PerfectLib.loadPreviewWatermark(this.task);
    }
}
