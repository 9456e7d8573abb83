/*
 * Callable that defers VtoDetail.PaletteMajorDetail.loadPatternInfos on the detail fixed at
 * construction until call() runs, so a scheduler or Single.fromCallable can choose the thread.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

public final class VtoDetailCallable implements Callable {
    public final VtoDetail.PaletteMajorDetail detail;

    public VtoDetailCallable(final VtoDetail.PaletteMajorDetail detail) {
        this.detail = detail;
    }

    public static Callable create(final VtoDetail.PaletteMajorDetail paletteMajorDetail) {
        return new VtoDetailCallable(paletteMajorDetail);
    }

    @Override
    public Object call() {
        return VtoDetail.PaletteMajorDetail.loadPatternInfos(this.detail);
    }
}
