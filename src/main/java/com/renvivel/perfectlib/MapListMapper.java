/*
 * RxJava mapping step that calls ApplyEffectUtility.applyProductGuids with the List fixed at
 * construction and each emitted Map, returning that call's result as the mapped item.
 */
package com.renvivel.perfectlib;

import java.util.List;
import java.util.Map;

public final class MapListMapper implements io.reactivex.functions.Function {
    public final List list;

    public MapListMapper(final List list) {
        this.list = list;
    }

    public static io.reactivex.functions.Function create(final List list) {
        return new MapListMapper(list);
    }

    @Override
    public Object apply(final Object o) {
        return ApplyEffectUtility.applyProductGuids(this.list, (Map)o);
    }
}
