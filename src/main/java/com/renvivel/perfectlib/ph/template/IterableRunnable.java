/*
 * Defers a sku-set sync: the captured items and flag go unchanged to
 * PanelDataCenter.SkuSetSync.syncSkuSets when run executes, not when the runnable is built.
 */
package com.renvivel.perfectlib.ph.template;

public final class IterableRunnable implements Runnable {
    public final Iterable items;
    public final boolean flag;

    public IterableRunnable(final Iterable items, final boolean flag) {
        this.items = items;
        this.flag = flag;
    }

    public static Runnable of(final Iterable items, final boolean flag) {
        return new IterableRunnable(items, flag);
    }

    @Override
    public void run() {
        PanelDataCenter.SkuSetSync.syncSkuSets(this.items, this.flag);
    }
}
