/*
 * Error-mapping Function: each Throwable is passed with the List captured at creation to
 * SkuHandler.emptyMetadataOnError, and that method's return value is what apply yields.
 */
package com.renvivel.perfectlib;

import java.util.List;

public final class SkuErrorFunction implements io.reactivex.functions.Function {
    public final List list;

    public SkuErrorFunction(List list) {
        this.list = list;
    }

    public static io.reactivex.functions.Function create(List list) {
        return new SkuErrorFunction(list);
    }

    @Override
    public Object apply(Object obj) {
        return SkuHandler.emptyMetadataOnError(this.list, (Throwable) obj);
    }
}
