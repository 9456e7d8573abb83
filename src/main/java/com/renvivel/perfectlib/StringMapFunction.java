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
    public Object apply(Object map) {
        // The key is fixed per instance; each incoming Map is passed to mapWithKey with it.
        return ApplyEffectUtility.mapWithKey(this.key, (Map)map);
    }
}
