/*
 * Builds the pieces of the template-by-guid lookup: a Provider that makes the HTTP request, and a
 * Gson converter that reads the reply as TemplateListResult.
 */
package app.background;

import app.cache.HttpRequest2;
import app.cache.Logger;
import app.download3.ResponseConverter;
import app.download3.Provider;
import com.renvivel.perfectlib.ph.template.TemplateUtil;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import init.SdkConfig;
import app.common.CountryParams;
import app.request.CommaJoiner;

import java.util.Collection;

public abstract class MetadataRequests {
    public static Provider createProvider(Collection<String> ids) {
        return RequestProvider.create(ids);
    }

    public static ResponseConverter createParser() {
        return new ResponseConverter.GsonResponseConverter(SdkConfig.defaultConfig, new MetadataTypeToken());
    }

    /**
     * Each call makes a new request with the common parameters, the content version, the guids
     * joined by CommaJoiner and a country parameter named country, then logs the full URL.
     */
    public static HttpRequest2 createGetTemplateRequest(Collection<String> guids){
        HttpRequest2 request = new HttpRequest2(NetworkManager.Urls.getTemplateByGuid());
        NetworkManager.addCommonParams(request);
        request.addParam("contentVer", String.valueOf(TemplateUtil.CONTENT_VERSION));
        request.addParam("guids", CommaJoiner.join(guids));
        CountryParams.addCountry(request, "country");
        Logger.info("GetTemplateByGuidRequests", "request url=" + request.buildRequestUrl());
        return request;
    }
}
