/*
 * Defers loading the sku sets for a captured list; each call queries
 * PanelDataCenter.SkuSetSync.getSkuSets again with the same list and returns its result.
 */
package com.renvivel.perfectlib.ph.template;

import java.util.List;
import java.util.concurrent.Callable;

public final class ListLoadCallable implements Callable {
    public final List items;

    public static Callable of(final List items) {
        return new ListLoadCallable(items);
    }

    public ListLoadCallable(final List items) {
        this.items = items;
    }

    @Override
    public Object call() {
        return PanelDataCenter.SkuSetSync.getSkuSets(this.items);
    }
}
