package com.renvivel.perfectlib;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * Fixes every argument of PhotoMakeupInternal.applyIterableWithCallback except the incoming iterable,
 * which is passed last. Index, flag and list stay the same for every call of this instance.
 */
public final class StickerHintFunction implements Function<Iterable, Object> {

    public final PhotoMakeupInternal internal;
    public final int index;
    public final boolean flag;
    public final List list;
    public final VtoApplier.FunStickerActionHintCallback callback;


    public StickerHintFunction(final PhotoMakeupInternal internal, final int index, final boolean flag, final List list, final VtoApplier.FunStickerActionHintCallback callback) {
        this.internal = internal;
        this.index = index;
        this.flag = flag;
        this.list = list;
        this.callback = callback;
    }

    public static Function<Iterable, Object> create(final PhotoMakeupInternal internal, final int index, final boolean flag, final List list, final VtoApplier.FunStickerActionHintCallback callback) {
        return new StickerHintFunction(internal, index, flag, list, callback);
    }


    @Override
    public Object apply(Iterable iterable) {
        return PhotoMakeupInternal.applyIterableWithCallback(internal, index, flag, list, callback, iterable);
    }
}
