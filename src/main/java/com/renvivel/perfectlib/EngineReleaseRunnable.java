/*
 * Provides a shared, stateless RxJava Action whose `run` releases the engine through
 * Engine.release.
 */
package com.renvivel.perfectlib;

import engine.Engine;
import io.reactivex.functions.Action;

public final class EngineReleaseRunnable implements Action {
    /**
     * One instance serves every caller because the action holds no fields.
     */
    public static final EngineReleaseRunnable INSTANCE = new EngineReleaseRunnable();

    public static Action instance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        Engine.release();
    }
}
