/*
 * Turns a Bitmap emitted in an RxJava chain into the result of PhotoMakeupInternal.buildLookStep
 * for one fixed effect group. The PhotoMakeupInternal and EffectGroup are bound at creation, so
 * the mapping step needs only the image.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

public final class BitmapEffectFunction implements io.reactivex.functions.Function {
    public final PhotoMakeupInternal photoMakeupInternal;
    public final EffectGroups.EffectGroup effectGroup;

    public BitmapEffectFunction(PhotoMakeupInternal photoMakeupInternal, EffectGroups.EffectGroup effectGroup) {
        this.photoMakeupInternal = photoMakeupInternal;
        this.effectGroup = effectGroup;
    }

    public static io.reactivex.functions.Function create(PhotoMakeupInternal photoMakeupInternal, EffectGroups.EffectGroup effectGroup) {
        return new BitmapEffectFunction(photoMakeupInternal, effectGroup);
    }

    @Override
    public Object apply(Object obj) {
        // The cast requires a Bitmap input and throws ClassCastException otherwise.
        return PhotoMakeupInternal.buildLookStep(this.photoMakeupInternal, this.effectGroup, (Bitmap) obj);
    }
}
