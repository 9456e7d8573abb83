/*
 * Packs a reporter and a fixed progress value into a Runnable, so the value can be posted to
 * another thread and delivered through ProgressReporter.forwardProgress when run.
 */
package com.renvivel.perfectlib;

public final class ScaleRunnable implements Runnable {

    public final ApplyEffectUtility.ProgressReporter callback;
    public final double scale;

    public ScaleRunnable(final ApplyEffectUtility.ProgressReporter callback, final double scale) {
        this.callback = callback;
        this.scale = scale;
    }

    public static Runnable create(final ApplyEffectUtility.ProgressReporter callback, final double scale) {
        return new ScaleRunnable(callback, scale);
    }


    @Override
    public void run() {
        ApplyEffectUtility.ProgressReporter.forwardProgress(callback, scale);
    }
}
