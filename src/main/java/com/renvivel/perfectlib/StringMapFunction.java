package com.renvivel.perfectlib;

import io.reactivex.functions.Function;
import java.util.Map;

public final class StringMapFunction implements Function {

    public final String key;

    public StringMapFunction(String key) {
        this.key = key;
    }

    public static Function create(String key) {
        return new StringMapFunction(key);
    }

    @Override
    public Object apply(Object map) throws Exception {
        // The key is fixed per instance; each incoming Map is passed to getSkuMetadata with it.
        return ApplyEffectUtility.getSkuMetadata(this.key, (Map)map);
    }
}
