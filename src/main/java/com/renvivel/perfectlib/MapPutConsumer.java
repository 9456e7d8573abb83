/*
 * Stateless BiConsumer that passes a Map and a SkuMetadata to
 * ApplyEffectUtility.putBackgroundMetadata, which suits collect-style calls that fold items into
 * one container.
 */
package com.renvivel.perfectlib;

import java.util.Map;

public final class MapPutConsumer implements io.reactivex.functions.BiConsumer {
    public static final MapPutConsumer INSTANCE = new MapPutConsumer();

    public static io.reactivex.functions.BiConsumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object map, Object metadata) {
        // Either argument of the wrong type fails its cast.
        ApplyEffectUtility.putBackgroundMetadata((Map) map, (app.sku2.SkuMetadata) metadata);
    }
}
