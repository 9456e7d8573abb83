/*
 * RxJava mapping step that turns each emitted CameraEffects.Effect into a camera state by calling
 * FenneRoInternal.getCameraState with the engine fixed at construction; any other input type
 * throws ClassCastException.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.fennero.camera.CameraEffects;

public final class CameraStateMapper implements io.reactivex.functions.Function {
    public final FenneRoInternal engine;

    public CameraStateMapper(final FenneRoInternal engine) {
        this.engine = engine;
    }

    public static io.reactivex.functions.Function create(final FenneRoInternal fenneRoInternal) {
        return new CameraStateMapper(fenneRoInternal);
    }

    @Override
    public Object apply(final Object o) {
        return FenneRoInternal.getCameraState(this.engine, (CameraEffects.Effect)o);
    }
}
