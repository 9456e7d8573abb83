/*
 * Defers VtoDetail.EarringsDetail.loadPatterns for one earrings detail until call runs, so whoever
 * executes the callable chooses the thread.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

public final class VtoDetailCallable2 implements Callable {
    /**
     * Only the reference is stored, so the detail's state is read at call time.
     */
    public final VtoDetail.EarringsDetail detail;

    public VtoDetailCallable2(VtoDetail.EarringsDetail detail) {
        this.detail = detail;
    }

    public static Callable create(VtoDetail.EarringsDetail detail) {
        return new VtoDetailCallable2(detail);
    }

    @Override
    public Object call() {
        return VtoDetail.EarringsDetail.loadPatterns(this.detail);
    }
}
