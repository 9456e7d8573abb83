/*
 * Keeps a SkuSetRecord only when SkuCacheStrategyHelper.isSkuSetUpdated, checked against the list
 * captured at construction, returns true.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Predicate;
import java.util.List;
import skusetapi.SkuSetApi;

public final class ListPredicate implements Predicate {

    /**
     * The list is held by reference, so later changes to it affect the tests that follow.
     */
    public final List list;

    public ListPredicate(List list) {
        this.list = list;
    }

    public static Predicate create(List list) {
        return new ListPredicate(list);
    }

    @Override
    public boolean test(Object record) {
        return SkuCacheStrategyHelper.isSkuSetUpdated(this.list, (SkuSetApi.SkuSetRecord)record);
    }
}
