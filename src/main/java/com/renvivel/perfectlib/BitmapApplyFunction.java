package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.perfectlib.fennero.camera.ApplyEffectCtrl;

import io.reactivex.functions.Function;

/**
 * Applies each incoming effect to the same bitmap, which is captured at construction, via
 * PhotoMakeupInternal.passthroughBitmap.
 */
public final class BitmapApplyFunction implements Function<ApplyEffectCtrl.Effect, Object> {

    public final Bitmap bitmap;

    public BitmapApplyFunction(final Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static Function<ApplyEffectCtrl.Effect, Object> create(final Bitmap bitmap) {
        return new BitmapApplyFunction(bitmap);
    }


    @Override
    public Object apply(ApplyEffectCtrl.Effect effect) {
        return PhotoMakeupInternal.passthroughBitmap(bitmap, effect);
    }
}
