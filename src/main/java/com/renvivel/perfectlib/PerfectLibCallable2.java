package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

import watermark.WatermarkLoader;

public final class PerfectLibCallable2 implements Callable {
    public final WatermarkLoader.Source task;

    public PerfectLibCallable2(WatermarkLoader.Source task) {
        this.task = task;
    }

    public static Callable create(WatermarkLoader.Source task) {
        return new PerfectLibCallable2(task);
    }

    /**
     * Loads the preview watermark from the bound source only when call runs, on whatever thread
     * invokes it.
     */
    @Override
    public Object call() {
        return PerfectLib.loadPreviewWatermark(this.task);
    }
}
