/*
 * Provider that holds a product id list and turns it into a skin-care products request on each get
 * call.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare;

import app.download3.Provider;

import java.util.List;

import app.cache.HttpRequest2;

@SuppressWarnings("WeakerAccess")
public final class ProductParamsProvider implements Provider {

    /**
     * Kept as given and read on every get, so later changes to this list show up in requests built
     * afterwards.
     */
    public final List productIds;

    @SuppressWarnings("unused")
    public static Provider of(List productIds) {
        return new ProductParamsProvider(productIds);
    }

    @Override
    public HttpRequest2 get() {
        return SkinCareRequests.newProductsParams(productIds);
    }

    public ProductParamsProvider(List productIds) {
        this.productIds = productIds;
    }
}
