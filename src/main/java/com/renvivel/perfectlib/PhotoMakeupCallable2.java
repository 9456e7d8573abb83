package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

public final class PhotoMakeupCallable2 implements Callable {
    public final PhotoMakeupInternal internal;
    public final int index;
    public final PhotoMakeupInternal.ApplyEffectIdsInfo callback;

    public PhotoMakeupCallable2(PhotoMakeupInternal internal, int index, PhotoMakeupInternal.ApplyEffectIdsInfo callback) {
        this.internal = internal;
        this.index = index;
        this.callback = callback;
    }

    public static Callable create(PhotoMakeupInternal internal, int index, PhotoMakeupInternal.ApplyEffectIdsInfo callback) {
        return new PhotoMakeupCallable2(internal, index, callback);
    }

    /**
     * Runs applyInfoAtIndex for the bound index and effect-ID info when call executes. The index is
     * fixed at creation, not read later.
     */
    @Override
    public Object call() {
        return PhotoMakeupInternal.applyInfoAtIndex(this.internal, this.index, this.callback);
    }
}
