/*
 * Captures all eleven values of one SKU batch download so that SkuHandler.processSkuBatch can run
 * on each Async.Result. The maps, queue, counter and list are shared by reference, so a change
 * made while one result is handled is seen when the next result is handled. The boolean, the int
 * and the callback are fixed per instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.Cancelables;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;

public final class SkuBatchFunction implements io.reactivex.functions.Function {
    public final SkuHandler handler;
    public final Cancelables dataStore;
    public final Map resultMap;
    /**
     * An AtomicInteger, so updates from results handled on different threads are not lost.
     */
    public final AtomicInteger counter;
    public final Queue cacheStore;
    public final Map paramMap;
    public final boolean flag;
    public final app.download3.ProgressCallback progressListener;
    /**
     * Fixed when the function is built; it does not follow later changes to the size of the list.
     */
    public final int totalCount;
    public final Map extraMap;
    public final List itemList;

    public static io.reactivex.functions.Function create(SkuHandler skuHandler, Cancelables dataStore, Map resultMap, AtomicInteger counter, Queue cacheStore, Map paramMap, boolean flag, app.download3.ProgressCallback progressCallback, int totalCount, Map extraMap, List itemList) {
        return new SkuBatchFunction(skuHandler, dataStore, resultMap, counter, cacheStore, paramMap, flag, progressCallback, totalCount, extraMap, itemList);
    }

    public SkuBatchFunction(SkuHandler skuHandler, Cancelables dataStore, Map resultMap, AtomicInteger counter, Queue cacheStore, Map paramMap, boolean flag, app.download3.ProgressCallback progressCallback, int totalCount, Map extraMap, List itemList) {
        this.handler = skuHandler;
        this.dataStore = dataStore;
        this.resultMap = resultMap;
        this.counter = counter;
        this.cacheStore = cacheStore;
        this.paramMap = paramMap;
        this.flag = flag;
        this.progressListener = progressCallback;
        this.totalCount = totalCount;
        this.extraMap = extraMap;
        this.itemList = itemList;
    }

    @Override
    public Object apply(Object obj) {
        // Arguments go in constructor order, with the emitted result last; an item that is not an
        // Async.Result fails the cast.
        return SkuHandler.processSkuBatch(this.handler, this.dataStore, this.resultMap, this.counter, this.cacheStore, this.paramMap, this.flag, this.progressListener, this.totalCount, this.extraMap, this.itemList, (Async.Result) obj);
    }
}
