package com.renvivel.perfectlib;

/**
 * Shared stateless Action that calls logTransformEnd every time it runs.
 */
public final class ServiceStartRunnable implements Functions.Action {
    public static final ServiceStartRunnable instance = new ServiceStartRunnable();

    public static Functions.Action getInstance() {
        return instance;
    }

    @Override
    public void run() {
        ApplyEffectUtility.logTransformEnd();
    }
}
