/*
 * Maps a stream error to the result of SkuHandler.productsFallbackPair, which receives the two
 * maps bound at creation plus the throwable.
 */
package com.renvivel.perfectlib;

import java.util.Map;

import io.reactivex.functions.Function;

public final class SkuErrorMapper implements Function {
    public final Map primaryMap;
    public final Map fallbackMap;

    public static Function create(Map primaryMap, Map fallbackMap) {
        return new SkuErrorMapper(primaryMap, fallbackMap);
    }

    public SkuErrorMapper(Map primaryMap, Map fallbackMap) {
        this.primaryMap = primaryMap;
        this.fallbackMap = fallbackMap;
    }

    @Override
    public Object apply(Object o) {
        // The item must be a Throwable; the maps are passed as the stored references, not copies.
        return SkuHandler.productsFallbackPair(this.primaryMap, this.fallbackMap, (Throwable) o);
    }
}
