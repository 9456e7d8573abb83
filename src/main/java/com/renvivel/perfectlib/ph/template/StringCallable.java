package com.renvivel.perfectlib.ph.template;

import java.util.concurrent.Callable;

public final class StringCallable implements Callable {
    public final String name;

    public static Callable of(final String name) {
        return new StringCallable(name);
    }

    public StringCallable(final String s) {
        this.name = s;
    }

    /**
     * Queries the sku set of the captured id on every call; nothing is cached here.
     */
    @Override
    public Object call() {
        return PanelDataCenter.SkuSetSync.getSkuSet(this.name);
    }
}
