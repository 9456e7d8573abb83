/*
 * Converts an ApplyEffectCtrl.ConfigurationBuilder into whatever
 * PhotoMakeupInternal.buildConfiguration returns, for use where a Guava Function is expected.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.fennero.camera.ApplyEffectCtrl;

public final class CameraEffectMapper implements com.google.common.base.Function {
    /**
     * Stateless and shared. This implements com.google.common.base.Function, not io.reactivex.functions.Function.
     */
    public static final CameraEffectMapper instance = new CameraEffectMapper();

    public static com.google.common.base.Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // Any other input type throws ClassCastException before buildConfiguration runs.
        return PhotoMakeupInternal.buildConfiguration((ApplyEffectCtrl.ConfigurationBuilder) obj);
    }
}
