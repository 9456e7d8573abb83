/*
 * Assembles product requests of two kinds, by product type and by product GUIDs. Each create
 * method pairs a Provider with a Gson converter inside a RequestTask.Builder, and the Provider
 * later calls the matching build method here to produce the HTTP request.
 */
package app.store;

import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

import java.util.Collection;

import app.cache.HttpRequest2;
import app.common.CountryParams;
import app.download3.RequestTask;
import app.download3.ResponseConverter;
import app.task.ProviderHolder;
import app.request.CommaJoiner;
import init.SdkConfig;

public abstract class ProductRequests {

    public static RequestTask.Builder createByType(String productType) {
        // Guava's checkNotNull throws NullPointerException with this message at creation, before
        // any request is built.
        com.google.common.base.Preconditions.checkNotNull(productType, "productType must not be null");
        // Type requests are parsed into ProductRevisionResponse through ProductTypeTypeToken.
        return new RequestTask.Builder(new ProviderHolder(ProductTypeRequestSupplier.of(productType)), new ResponseConverter.GsonResponseConverter(SdkConfig.defaultConfig, new ProductTypeTypeToken()));
    }

    public static RequestTask.Builder createByGuids(Collection productGuids) {
        com.google.common.base.Preconditions.checkNotNull(productGuids, "productGuids must not be null");
        // GUID requests are parsed into ProductMaskResponse through ProductGuidsTypeToken.
        return new RequestTask.Builder(new ProviderHolder(ProductGuidsRequestSupplier.of(productGuids)), new ResponseConverter.GsonResponseConverter(SdkConfig.defaultConfig, new ProductGuidsTypeToken()));
    }

    public static HttpRequest2 buildTypeRequest(String productType) {
        HttpRequest2 httpRequest2 = new HttpRequest2(NetworkManager.Urls.getProductsByTypeUrl());
        NetworkManager.addCommonParams(httpRequest2);
        CountryParams.addCountry(httpRequest2, "country");
        httpRequest2.addParam("producttype", productType);
        return httpRequest2;
    }

    /**
     * Unlike the background and SKU request builders, neither builder here logs its URL.
     */
    public static HttpRequest2 buildGuidRequest(Collection productGuids) {
        HttpRequest2 httpRequest2 = new HttpRequest2(NetworkManager.Urls.getProductsByGuidsUrl());
        NetworkManager.addCommonParams(httpRequest2);
        CountryParams.addCountry(httpRequest2, "country");
        httpRequest2.addParam("productguids", CommaJoiner.join(productGuids));
        return httpRequest2;
    }
}
