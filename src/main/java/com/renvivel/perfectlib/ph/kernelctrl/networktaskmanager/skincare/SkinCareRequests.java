package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare;

import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

import e60.c_2;
import app.download3.x_2;
import app.download3.y_2;

import java.util.List;

import app.cache.n_2;

@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class SkinCareRequests {

    public static x_2.a_2 newConfigTask() {
        return new x_2.a_2(
                new w50.b_2(ConfigParamsProvider.getInstance()),
                new y_2.a_2(z50.b_2.a, new SkinCareConfigResponseType())
        );
    }

    public static x_2.a_2 newProductsTask(List productIds) {
        // Runs before the task is created, so it sees productIds before they are captured by the
        // provider.
        com.google.common.base.Preconditions.checkNotNull(productIds);
        return new x_2.a_2(
                new w50.b_2(ProductParamsProvider.of(productIds)),
                new y_2.a_2(z50.b_2.a, new RecommendationProductsResponseType())
        );
    }

    public static n_2 newConfigParams() {
        // Parameters are built fresh on every call; nothing is cached.
        final n_2 params = new n_2(NetworkManager.Urls.skinCareSetting());

        // The config request carries the common params; the products request below adds only lang.
        NetworkManager.addCommonParams(params);
        c_2.j(params, "country");
        params.b("contentver", "1.0");
        params.b("type", "SdkSkinCareRecommendation");
        return params;
    }

    public static n_2 newProductsParams(List productIds) {
        final n_2 params = new n_2(NetworkManager.Urls.skinCareProducts());

        c_2.k(params, "lang");
        params.b("productIds", y50.a_2.a(productIds));
        return params;
    }
}
