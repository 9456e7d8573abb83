/*
 * Combines a list fixed at creation with each List emitted in an RxJava stream by calling
 * DordeNixHandler.mergeLooks. The captured list is passed first and the emitted list second.
 */
package com.renvivel.perfectlib;

import java.util.List;

public final class MergeLookListFunction implements io.reactivex.functions.Function {
    public final List list;

    public MergeLookListFunction(List list) {
        this.list = list;
    }

    public static io.reactivex.functions.Function create(List list) {
        return new MergeLookListFunction(list);
    }

    @Override
    public Object apply(Object obj) {
        return DordeNixHandler.mergeLooks(this.list, (List) obj);
    }
}
