/*
 * Stateless shared Action; each run() only calls ApplyEffectUtility.logTransformEnd, with no
 * arguments and nothing returned.
 */
package com.renvivel.perfectlib;

public final class ServiceStartRunnable implements io.reactivex.functions.Action {
    public static final ServiceStartRunnable instance = new ServiceStartRunnable();

    public static io.reactivex.functions.Action getInstance() {
        return instance;
    }

    @Override
    public void run() {
        ApplyEffectUtility.logTransformEnd();
    }
}
