/*
 * Fills a Map from a stream of SkuSet values, handing each insertion to
 * ApplyEffectUtility.putSkuSetMetadata. The class holds no state, so create hands out one shared
 * instance.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.BiConsumer;
import java.util.Map;
import app.sku3.SkuSet;

public final class MapEntryConsumer implements BiConsumer {

    public static final MapEntryConsumer INSTANCE = new MapEntryConsumer();

    public MapEntryConsumer() {}

    public static BiConsumer create() {
        return INSTANCE;
    }

    @Override
    public void accept(Object map, Object skuSet) {
        // Collector step: puts each SkuSet into the map through putSkuSetMetadata.
        ApplyEffectUtility.putSkuSetMetadata((Map)map, (SkuSet)skuSet);
    }
}
