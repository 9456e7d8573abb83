/*
 * Shared stateless Function that casts each item to android.util.Pair and returns
 * FenneRoInternal.unwrapPair's result; other item types throw ClassCastException.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

public final class PairResultFunction implements io.reactivex.functions.Function {
    public static final PairResultFunction instance = new PairResultFunction();

    public static io.reactivex.functions.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return FenneRoInternal.unwrapPair((Pair) obj);
    }
}
