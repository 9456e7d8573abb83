package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare;

import app.download3.p_2;

import java.util.List;

import app.cache.n_2;

@SuppressWarnings("WeakerAccess")
public final class ProductParamsProvider implements p_2 {

    /**
     * Holds the caller's list itself, not a copy, so later changes to it show up in later get()
     * calls.
     */
    public final List productIds;

    @SuppressWarnings("unused")
    public static p_2 of(List productIds) {
        return new ProductParamsProvider(productIds);
    }

    @Override
    public n_2 get() {
        return SkinCareRequests.newProductsParams(productIds);
    }

    public ProductParamsProvider(List productIds) {
        this.productIds = productIds;
    }
}
