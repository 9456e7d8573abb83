/*
 * Maps each CompositeEffect in a reactive stream through FenneRoInternal.processCompositeEffect on
 * the bound instance, and returns that result as the mapped value.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.fennero.camera.ApplyEffectCtrl;
import io.reactivex.functions.Function;

public final class EffectCameraFunction implements Function {

    public final FenneRoInternal camInternal;

    public EffectCameraFunction(FenneRoInternal camInternal) {
        this.camInternal = camInternal;
    }

    public static Function create(FenneRoInternal camInternal) {
        return new EffectCameraFunction(camInternal);
    }

    @Override
    public Object apply(Object effect) {
        // An item of any other type fails the cast with a ClassCastException, and the stream
        // reports it as an error.
        return FenneRoInternal.processCompositeEffect(this.camInternal, (ApplyEffectCtrl.CompositeEffect)effect);
    }
}
