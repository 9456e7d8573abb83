/*
 * Maps each Map to the result of SkuHandler.mapGuidsWithMap, combining it with the guid list
 * captured at construction. That list is kept by reference.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;
import java.util.List;
import java.util.Map;

public final class SkuListMapFunction implements Function {

    public final List guids;

    public SkuListMapFunction(List guids) {
        this.guids = guids;
    }

    public static Function create(List guids) {
        return new SkuListMapFunction(guids);
    }

    @Override
    public Object apply(Object map) {
        return SkuHandler.mapGuidsWithMap(this.guids, (Map)map);
    }
}
