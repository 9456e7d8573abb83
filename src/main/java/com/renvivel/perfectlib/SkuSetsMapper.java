/*
 * RxJava mapping step that, for each emitted ConcurrentHashMap, calls
 * SkuHandler.buildSkuSetDownloadPipeline with nine values fixed at construction and returns the
 * result. The list, both maps, the AtomicInteger and the Cancelables are held by reference, so
 * every mapped item shares them with the caller.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.Cancelables;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class SkuSetsMapper implements io.reactivex.functions.Function {
    public final Map map;
    public final AtomicInteger counter;
    public final SkuHandler.DownloadSkuSetsCallback callback;
    public final SkuHandler handler;
    public final List list;
    public final int index;
    public final boolean flag;
    public final Cancelables store;
    public final Map extras;

    /**
     * Parameter order differs from field declaration order; callers pass map before callback and
     * atomicInteger before index, matching the create factory.
     */
    public SkuSetsMapper(final SkuHandler handler, final List list, final Map map, final SkuHandler.DownloadSkuSetsCallback callback, final AtomicInteger atomicInteger, final int index, final Cancelables cancelables, final boolean flag, final Map extras) {
        this.handler = handler;
        this.list = list;
        this.map = map;
        this.callback = callback;
        this.counter = atomicInteger;
        this.index = index;
        this.store = cancelables;
        this.flag = flag;
        this.extras = extras;
    }

    public static io.reactivex.functions.Function create(final SkuHandler handler, final List list, final Map map, final SkuHandler.DownloadSkuSetsCallback downloadSkuSetsCallback, final AtomicInteger atomicInteger, final int index, final Cancelables cancelables, final boolean flag, final Map extras) {
        return new SkuSetsMapper(handler, list, map, downloadSkuSetsCallback, atomicInteger, index, cancelables, flag, extras);
    }

    @Override
    public Object apply(final Object o) {
        // The input must be a ConcurrentHashMap, not just any Map; a plain HashMap throws
        // ClassCastException.
        return SkuHandler.buildSkuSetDownloadPipeline(this.handler, this.list, this.map, this.callback, this.counter, this.index, this.store, this.flag, this.extras, (ConcurrentHashMap)o);
    }
}
