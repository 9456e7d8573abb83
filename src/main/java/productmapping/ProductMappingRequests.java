/*
 * Builds product-mapping requests. createRequestBuilder pairs a provider that creates the HTTP
 * request for a type with a Gson converter that targets ProductMappingResponse. createRequest
 * assembles the request from the mapping URL plus common, country and type parameters.
 */
package productmapping;

import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

import app.cache.HttpRequest2;
import app.cache.Logger;
import app.download3.RequestTask;
import app.download3.ResponseConverter;

import init.SdkConfig;

import app.task.ProviderHolder;

import app.common.CountryParams;

import com.google.common.base.Preconditions;

public abstract class ProductMappingRequests {
    public static RequestTask.Builder createRequestBuilder(String type) {
        // A null type fails here with NullPointerException before any request exists.
        // createRequest itself does not check its argument.
        Preconditions.checkNotNull(type, "type must not be null");
        return new RequestTask.Builder(
                new ProviderHolder(ProductMappingRequestProvider.of(type)),
                new ResponseConverter.GsonResponseConverter(
                        SdkConfig.defaultConfig,
                        new ProductMappingResponseConverter()
                )
        );
    }

    public static HttpRequest2 createRequest(String type) {
        final HttpRequest2 request = new HttpRequest2(NetworkManager.Urls.getProductMappingUrl());
        NetworkManager.addCommonParams(request);
        // All parameters are added before the debug log, so the logged URL shows the complete
        // query.
        CountryParams.addCountry(request, "country");

        request.addParam("type", type);
        Logger.debug(
                "GetProductMappingRequester",
                "get get product mapping url=" + request.buildRequestUrl()
        );
        return request;
    }
}
