/*
 * Stateless consumer shared through one static instance; each emitted List is handed to
 * ProductMaskHelper.updateDbForTypes, and a non-List input throws ClassCastException.
 */
package com.renvivel.perfectlib;

import java.util.List;

public final class ListSubmitConsumer implements io.reactivex.functions.Consumer {
    public static final ListSubmitConsumer instance;

    static {
        instance = new ListSubmitConsumer();
    }

    public static io.reactivex.functions.Consumer instance() {
        return ListSubmitConsumer.instance;
    }

    @Override
    public void accept(final Object o) {
        ProductMaskHelper.updateDbForTypes((List)o);
    }
}
