/*
 * Stateless Function that sends each emitted List to SkuTree.ImageComponent.firstFile and returns
 * its result.
 */
package com.renvivel.perfectlib;

import java.util.List;

public final class SkuSetGroupFunction implements io.reactivex.functions.Function {
    public static final SkuSetGroupFunction INSTANCE = new SkuSetGroupFunction();

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // The whole List goes in at once; input that is not a List fails the cast.
        return SkuTree.ImageComponent.firstFile((List) obj);
    }
}
