/*
 * Stateless RxJava mapper that turns an emitted List into the result of
 * ShadeFinderRecommendationHandler.requestEnabledSkuDatas.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

import java.util.List;

public final class ListTransformFunction implements Function {
    /**
     * Holds no fields, so this one instance can serve every stream.
     */
    public static final ListTransformFunction INSTANCE = new ListTransformFunction();

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        return ShadeFinderRecommendationHandler.requestEnabledSkuDatas(list);
    }
}
