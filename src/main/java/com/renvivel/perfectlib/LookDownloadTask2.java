/*
 * Deferred task that, when called, runs LookHandler.queryMissingMetadata with eight arguments
 * captured at construction and returns its result, so the query runs only when a scheduler or Rx
 * source invokes call(). The list, both maps, the AtomicInteger and the Cancelables are held by
 * reference, so changes made by the handler during the call are visible to every other holder of
 * the same objects.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.Cancelables;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

public final class LookDownloadTask2 implements Callable {
    public final Cancelables store;
    public final LookHandler handler;
    public final Map map;
    public final Map extras;
    public final List list;
    public final AtomicInteger counter;
    public final LookHandler.DownloadLooksCallback callback;
    public final int index;

    public LookDownloadTask2(final LookHandler handler, final LookHandler.DownloadLooksCallback callback, final int index, final List list, final Map map, final AtomicInteger atomicInteger, final Cancelables cancelables, final Map extras) {
        this.handler = handler;
        this.callback = callback;
        this.index = index;
        this.list = list;
        this.map = map;
        this.counter = atomicInteger;
        this.store = cancelables;
        this.extras = extras;
    }

    public static Callable create(final LookHandler look, final LookHandler.DownloadLooksCallback downloadLooksCallback, final int index, final List list, final Map map, final AtomicInteger atomicInteger, final Cancelables cancelables, final Map extras) {
        return new LookDownloadTask2(look, downloadLooksCallback, index, list, map, atomicInteger, cancelables, extras);
    }

    @Override
    public Object call() {
        // Argument order must match queryMissingMetadata's parameters; the handler comes first as
        // the instance the static method acts on.
        return LookHandler.queryMissingMetadata(this.handler, this.callback, this.index, this.list, this.map, this.counter, this.store, this.extras);
    }
}
