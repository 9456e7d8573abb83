/*
 * Builds the generic store item list request and its parts: a lazy Provider, a Gson converter to
 * GenericStoreItemListResponse, and the HTTP request carrying common, version, type and country
 * parameters.
 */
package app.store;

import android.text.TextUtils;

import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

import app.cache.HttpRequest2;
import app.cache.Logger;
import app.common.CountryParams;
import app.download3.Provider;
import app.download3.ResponseConverter;
import app.makeup.effect.MakeupVersions;
import init.SdkConfig;

public abstract class GenericStoreItemRequests {

    public static Provider createSupplier(String type, String messageDigest) {
        return GenericStoreItemRequestSupplier.of(type, messageDigest);
    }

    public static ResponseConverter createParser() {
        return new ResponseConverter.GsonResponseConverter(SdkConfig.defaultConfig, new GenericStoreItemTypeToken());
    }

    public static HttpRequest2 buildRequest(String type, String messageDigest) {
        HttpRequest2 httpRequest2 = new HttpRequest2(NetworkManager.Urls.getGenericStoreItemListUrl());
        NetworkManager.addCommonParams(httpRequest2);
        // contentver comes from MakeupVersions.forType, so it follows the requested item type.
        httpRequest2.addParam("contentver", MakeupVersions.forType(type));
        httpRequest2.addParam("type", type);
        CountryParams.addCountry(httpRequest2, "country");
        // TextUtils.isEmpty is true for null and for an empty string, so either value leaves out
        // the messagedigest parameter entirely.
        if (!TextUtils.isEmpty(messageDigest)) {
            httpRequest2.addParam("messagedigest", messageDigest);
        }
        Logger.log("GetGenericStoreItemListRequests", "request url=" + httpRequest2.buildRequestUrl());
        return httpRequest2;
    }
}
