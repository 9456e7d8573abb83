/*
 * Stateless BiConsumer that passes a Map and a SkuRecords.Group.Item to SkuHandler.putItem, for
 * folding items into one map.
 */
package com.renvivel.perfectlib;

import java.util.Map;

public final class SkuMapConsumer implements io.reactivex.functions.BiConsumer {
    public static final SkuMapConsumer INSTANCE = new SkuMapConsumer();

    public static io.reactivex.functions.BiConsumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // Either argument of the wrong type fails its cast.
        SkuHandler.putItem((Map) obj, (SkuRecords.Group.Item) obj2);
    }
}
