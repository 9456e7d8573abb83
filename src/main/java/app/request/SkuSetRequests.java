/*
 * Builds the plain SKU-set request, which takes no guids, and the Gson converter that reads its
 * reply as a SkuSetResponse.
 */
package app.request;

import androidx.annotation.NonNull;

import app.cache.HttpRequest2;
import app.download3.Provider;
import app.download3.ResponseConverter;

import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

import app.common.CountryParams;

import init.SdkConfig;

public abstract class SkuSetRequests
{
    @NonNull
    public static Provider skuSetSupplier() { return SkuSetRequestSupplier.getInstance(); }

    @NonNull
    public static ResponseConverter skuSetParser()
    {
        return new ResponseConverter.GsonResponseConverter(SdkConfig.defaultConfig,
                                                           new SkuSetResponseConverter());
    }

    @NonNull
    public static HttpRequest2 buildSkuSetRequest()
    {
        final HttpRequest2 request = new HttpRequest2(NetworkManager.Urls.skuSetApi());
        NetworkManager.addCommonParams(request);
        // Sends the same contentver and type values as the guid-based SKU-set request, but always
        // with the common parameters and never with guids or filterType.
        request.addParam("contentver", 2.0F);
        request.addParam("type", "SkuSet");
        CountryParams.addCountry(request, "country");
        return request;
    }
}
