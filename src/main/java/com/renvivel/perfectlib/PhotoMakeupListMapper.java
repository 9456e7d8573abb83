/*
 * Binds a PhotoMakeupInternal instance, an index and an EffectConfig, so an RxJava map step can
 * pass each emitted list to PhotoMakeupInternal.applyWithConfig.
 */
package com.renvivel.perfectlib;

import java.util.List;

import io.reactivex.functions.Function;

public final class PhotoMakeupListMapper implements Function {
    public final PhotoMakeupInternal internal;
    public final int index;
    public final EffectConfig config;

    public static Function create(PhotoMakeupInternal internal, int index, EffectConfig config) {
        return new PhotoMakeupListMapper(internal, index, config);
    }

    public PhotoMakeupListMapper(PhotoMakeupInternal internal, int index, EffectConfig config) {
        this.internal = internal;
        this.index = index;
        this.config = config;
    }

    @Override
    public Object apply(Object o) {
        // The index and config are fixed at creation and only the list changes per item; a
        // non-List item throws ClassCastException.
        return PhotoMakeupInternal.applyWithConfig(this.internal, this.index, this.config, (List) o);
    }
}
