/*
 * Singleton provider whose get builds a fresh skin-care configuration request from
 * SkinCareRequests.newConfigParams each time it is called.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare;

import app.download3.Provider;

import app.cache.HttpRequest2;

@SuppressWarnings("WeakerAccess")
public final class ConfigParamsProvider implements Provider {

    public static final ConfigParamsProvider INSTANCE = new ConfigParamsProvider();

    @SuppressWarnings("unused")
    public static Provider getInstance() {
        return INSTANCE;
    }

    @Override
    public HttpRequest2 get() {
        return SkinCareRequests.newConfigParams();
    }
}
