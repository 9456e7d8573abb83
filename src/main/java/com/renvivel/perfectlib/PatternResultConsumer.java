/*
 * Passes each emitted List, together with one bound VtoObject callback, to
 * VtoPattern.Loader.deliverPatterns.
 */
package com.renvivel.perfectlib;

import java.util.List;

public final class PatternResultConsumer implements io.reactivex.functions.Consumer {
    public final VtoObject.Callback callback;

    public static io.reactivex.functions.Consumer create(VtoObject.Callback callback) {
        return new PatternResultConsumer(callback);
    }

    public PatternResultConsumer(VtoObject.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object obj) {
        // The element type of the List is not checked here; input that is not a List fails the
        // cast.
        VtoPattern.Loader.deliverPatterns(this.callback, (List) obj);
    }
}
