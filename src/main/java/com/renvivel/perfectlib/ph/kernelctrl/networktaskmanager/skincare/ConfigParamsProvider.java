package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare;

import app.download3.p_2;

import app.cache.n_2;

@SuppressWarnings("WeakerAccess")
public final class ConfigParamsProvider implements p_2 {

    /**
     * One shared stateless instance serves every config task.
     */
    public static final ConfigParamsProvider INSTANCE = new ConfigParamsProvider();

    @SuppressWarnings("unused")
    public static p_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public n_2 get() {
        return SkinCareRequests.newConfigParams();
    }
}
