/*
 * Maps each Integer to the result of SkuHandler.queryMetadataWithSource. Every value in a stream
 * is queried through the same MetadataSource, fixed at construction.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;
import metadata.MetadataSource;

public final class SkuIntegerFunction2 implements Function {

    public final MetadataSource source;

    public SkuIntegerFunction2(MetadataSource source) {
        this.source = source;
    }

    public static Function create(MetadataSource source) {
        return new SkuIntegerFunction2(source);
    }

    @Override
    public Object apply(Object value) {
        return SkuHandler.queryMetadataWithSource(this.source, (Integer)value);
    }
}
