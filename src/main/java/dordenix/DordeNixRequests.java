/*
 * Builds the template-listing request for the DordeNix type and the fetch task that sends it.
 * createDordeNixFetcher does not build the request itself. It hands the digest to DigestProvider,
 * whose get() calls back into buildDordeNixRequest each time a request is needed.
 */
package dordenix;

import android.text.TextUtils;

import com.renvivel.perfectlib.ph.template.TemplateUtil;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

import app.cache.HttpRequest2;
import app.download3.RequestTask;
import app.download3.ResponseConverter;

import init.SdkConfig;

import app.task.ProviderHolder;

import app.common.CountryParams;

public abstract class DordeNixRequests {

    /**
     * Responses are parsed as DordeNixCatalog through DordeNixTypeToken. The request itself is
     * rebuilt from the digest by DigestProvider.
     */
    public static RequestTask.Builder createDordeNixFetcher(String messageDigest)
    {
        return new RequestTask.Builder(new ProviderHolder(DigestProvider.create(messageDigest)),
                                                                 new ResponseConverter.GsonResponseConverter(SdkConfig.defaultConfig, new DordeNixTypeToken()));
    }

    public static HttpRequest2 buildDordeNixRequest(String digest)
    {
        final HttpRequest2 brandRequest = new HttpRequest2(NetworkManager.Urls.getTemplateUrl());
        // The common parameters go on first, and then the fixed type and order values that select
        // this listing.
        NetworkManager.addCommonParams(brandRequest);
        brandRequest.addParam("contentVer", String.valueOf(TemplateUtil.CONTENT_VERSION));
        brandRequest.addParam("type", "DordeNix");
        brandRequest.addParam("order", "New");
        CountryParams.addCountry(brandRequest, "country");
        // A null or empty digest omits the messagedigest parameter. A digest read through
        // getMessageDigest() is never null, so an absent digest always ends up here as an empty
        // string.
        if (!TextUtils.isEmpty(digest))
        {
            brandRequest.addParam("messagedigest", digest);
        }
        return brandRequest;
    }
}
