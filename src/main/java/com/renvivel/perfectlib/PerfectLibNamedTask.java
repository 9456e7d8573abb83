/*
 * RxJava Action that, when run, passes the name fixed at construction to
 * PerfectLib.savePreviewWatermarkJson; the save happens only on run, not at creation.
 */
package com.renvivel.perfectlib;

public final class PerfectLibNamedTask implements io.reactivex.functions.Action {
    public final String name;

    public PerfectLibNamedTask(final String name) {
        this.name = name;
    }

    public static io.reactivex.functions.Action create(final String name) {
        return new PerfectLibNamedTask(name);
    }

    @Override
    public void run() {
        PerfectLib.savePreviewWatermarkJson(this.name);
    }
}
