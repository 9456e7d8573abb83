/*
 * Binds a Cancelables store, a SKU id string and an options Map, so that SkuHandler.lookupSku runs
 * on each emitted Tuples.Triple.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.Cancelables;
import java.util.Map;

public final class SkuLookupFunction implements io.reactivex.functions.Function {
    public final Cancelables store;
    public final String skuId;
    /**
     * Held by reference, so a later change to the map is seen by calls made after it.
     */
    public final Map options;

    public SkuLookupFunction(Cancelables cancelables, String str, Map map) {
        this.store = cancelables;
        this.skuId = str;
        this.options = map;
    }

    @Override
    public Object apply(Object obj) {
        // The Triple's type parameters are not checked here; an item that is not a Triple fails
        // the cast.
        return SkuHandler.lookupSku(this.store, this.skuId, this.options, (Tuples.Triple) obj);
    }

    public static io.reactivex.functions.Function create(Cancelables cancelables, String str, Map map) {
        return new SkuLookupFunction(cancelables, str, map);
    }
}
