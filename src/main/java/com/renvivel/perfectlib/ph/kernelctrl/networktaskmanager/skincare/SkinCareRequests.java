/*
 * Builds the two skin-care request tasks and their HTTP parameters. Each task builder pairs a
 * provider, which builds an HttpRequest2 through this class's params methods when asked, with a
 * Gson converter that decodes the reply into the matching response type.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare;

import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

import app.common.CountryParams;
import app.download3.RequestTask;
import app.download3.ResponseConverter;
import app.request.CommaJoiner;
import app.task.ProviderHolder;
import init.SdkConfig;

import java.util.List;

import app.cache.HttpRequest2;

@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class SkinCareRequests {

    // The config task decodes its reply into SkinCareConfigResponse.
    public static RequestTask.Builder newConfigTask() {
        return new RequestTask.Builder(
                new ProviderHolder(ConfigParamsProvider.getInstance()),
                new ResponseConverter.GsonResponseConverter(SdkConfig.defaultConfig, new SkinCareConfigResponseType())
        );
    }

    public static RequestTask.Builder newProductsTask(List productIds) {
        // Rejects a null list here, when the task is set up, rather than later when the provider
        // builds the request.
        com.google.common.base.Preconditions.checkNotNull(productIds);
        return new RequestTask.Builder(
                new ProviderHolder(ProductParamsProvider.of(productIds)),
                new ResponseConverter.GsonResponseConverter(SdkConfig.defaultConfig, new RecommendationProductsResponseType())
        );
    }

    // Adds the common parameters, the country under the key "country", and fixed content version
    // and type values.
    public static HttpRequest2 newConfigParams() {
        final HttpRequest2 params = new HttpRequest2(NetworkManager.Urls.skinCareSetting());

        NetworkManager.addCommonParams(params);
        CountryParams.addCountry(params, "country");
        params.addParam("contentver", "1.0");
        params.addParam("type", "SdkSkinCareRecommendation");
        return params;
    }

    // Sends only the language under "lang" and the product ids joined by CommaJoiner; no common
    // parameters are added.
    public static HttpRequest2 newProductsParams(List productIds) {
        final HttpRequest2 params = new HttpRequest2(NetworkManager.Urls.skinCareProducts());

        CountryParams.addLanguage(params, "lang");
        params.addParam("productIds", CommaJoiner.join(productIds));
        return params;
    }
}
