package com.renvivel.perfectlib;

import com.renvivel.perfectlib.fennero.camera.ApplyEffectCtrl;
import io.reactivex.functions.Function;

public final class PhotoCameraFunction implements Function {

    public final PhotoMakeupInternal photoMakeup;

    public PhotoCameraFunction(PhotoMakeupInternal photoMakeup) {
        this.photoMakeup = photoMakeup;
    }

    public static Function create(PhotoMakeupInternal photoMakeup) {
        return new PhotoCameraFunction(photoMakeup);
    }

    @Override
    public Object apply(Object effect) {
        // Takes the same CompositeEffect input as EffectCameraFunction, but processes it with
        // PhotoMakeupInternal.observeEffectConfig on the bound photoMakeup.
        return PhotoMakeupInternal.observeEffectConfig(this.photoMakeup, (ApplyEffectCtrl.CompositeEffect)effect);
    }
}
