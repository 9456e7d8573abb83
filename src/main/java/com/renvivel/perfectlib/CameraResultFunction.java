/*
 * Maps each emitted ApplyEffectCtrl.Effect through FenneRoInternal.applyEffectGroup with one bound
 * EffectGroup, and returns that method's result as the stream's next value.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.fennero.camera.ApplyEffectCtrl;

public final class CameraResultFunction implements io.reactivex.functions.Function {
    /**
     * Shared by every item this function maps and never replaced.
     */
    public final FenneRoInternal.EffectGroup owner;

    public static io.reactivex.functions.Function create(FenneRoInternal.EffectGroup effectGroup) {
        return new CameraResultFunction(effectGroup);
    }

    public CameraResultFunction(FenneRoInternal.EffectGroup effectGroup) {
        this.owner = effectGroup;
    }

    @Override
    public Object apply(Object obj) {
        return FenneRoInternal.applyEffectGroup(this.owner, (ApplyEffectCtrl.Effect) obj);
    }
}
