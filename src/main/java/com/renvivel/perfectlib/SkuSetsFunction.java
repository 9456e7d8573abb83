/*
 * Freezes nine arguments of SkuHandler.updateSkuSetIfNeeded into an RxJava Function, so a stream
 * of strings can drive it with the string passed last. Every string mapped by one instance shares
 * the same handler, maps, callback, counter and index.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.Cancelables;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.functions.Function;

public final class SkuSetsFunction implements Function<String, Object> {

    public final SkuHandler handler;
    /**
     * Fields store references, not copies, so changes other code makes to these maps or to the
     * counter are visible to later apply calls.
     */
    public final ConcurrentHashMap map;
    public final Cancelables internal;
    public final boolean flag;
    public final Map map1;
    public final Map map2;
    public final SkuHandler.DownloadSkuSetsCallback callback;
    public final AtomicInteger counter;
    public final int index;


    public SkuSetsFunction(final SkuHandler handler, final ConcurrentHashMap map, final Cancelables internal, final boolean flag, final Map map1, final Map map2, final SkuHandler.DownloadSkuSetsCallback callback, final AtomicInteger counter, final int index) {
        this.handler = handler;
        this.map = map;
        this.internal = internal;
        this.flag = flag;
        this.map1 = map1;
        this.map2 = map2;
        this.callback = callback;
        this.counter = counter;
        this.index = index;
    }

    public static Function<String, Object> create(final SkuHandler handler, final ConcurrentHashMap map, final Cancelables internal, final boolean flag, final Map map1, final Map map2, final SkuHandler.DownloadSkuSetsCallback callback, final AtomicInteger counter, final int index) {
        return new SkuSetsFunction(handler, map, internal, flag, map1, map2, callback, counter, index);
    }


    @Override
    public Object apply(String s) {
        // The string goes in the final position; all other arguments keep their constructor order.
        return SkuHandler.updateSkuSetIfNeeded(handler, map, internal, flag, map1, map2, callback, counter, index, s);
    }
}
