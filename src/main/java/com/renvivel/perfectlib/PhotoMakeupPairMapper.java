/*
 * Converts android.util.Pair items into effect IDs for an RxJava stream by delegating to
 * PhotoMakeupInternal.pairToEffectId.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import io.reactivex.functions.Function;

public final class PhotoMakeupPairMapper implements Function {
    /**
     * One shared instance is used because the mapper keeps no fields.
     */
    public static final PhotoMakeupPairMapper INSTANCE = new PhotoMakeupPairMapper();

    public static Function instance() {
        return INSTANCE;
    }

    /**
     * Holds no state and maps each android.util.Pair through PhotoMakeupInternal.pairToEffectId.
     */
    @Override
    public Object apply(Object o) {
        return PhotoMakeupInternal.pairToEffectId((Pair) o);
    }
}
