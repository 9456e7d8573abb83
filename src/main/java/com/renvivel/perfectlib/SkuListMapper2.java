/*
 * Transforms each emitted List through SkuHandler.mapGuidList. The class has no fields, so one
 * shared instance from create serves every caller.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;
import java.util.List;

public final class SkuListMapper2 implements Function {

    public static final SkuListMapper2 INSTANCE = new SkuListMapper2();

    public SkuListMapper2() {}

    public static Function create() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object list) {
        return SkuHandler.mapGuidList((List)list);
    }
}
