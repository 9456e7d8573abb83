/*
 * RxJava consumer that, for each emitted Map, calls
 * SkinCareRecommendationHandler.onProductMetadataQueried with the List, Map and SyncServerCallback
 * fixed at construction plus the emitted Map as the last argument.
 */
package com.renvivel.perfectlib;

import java.util.List;
import java.util.Map;

public final class SyncMapConsumer implements io.reactivex.functions.Consumer {
    public final RecommendationHandler.SyncServerCallback callback;
    public final List list;
    public final Map map;

    public SyncMapConsumer(final List list, final Map map, final RecommendationHandler.SyncServerCallback callback) {
        this.list = list;
        this.map = map;
        this.callback = callback;
    }

    public static io.reactivex.functions.Consumer create(final List list, final Map map, final RecommendationHandler.SyncServerCallback syncServerCallback) {
        return new SyncMapConsumer(list, map, syncServerCallback);
    }

    @Override
    public void accept(final Object o) {
        // Two Maps reach the handler: the stored one second and the emitted one last.
        SkinCareRecommendationHandler.onProductMetadataQueried(this.list, this.map, this.callback, (Map)o);
    }
}
