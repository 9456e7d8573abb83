/*
 * Groups the pieces that fetch backgrounds by GUID: a Provider that builds the request lazily, a
 * Gson converter that reads the reply into BackgroundResponse, and the request builder itself,
 * which the Provider calls each time.
 */
package app.store;

import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

import app.cache.HttpRequest2;
import app.cache.Logger;
import app.common.CountryParams;
import app.download3.Provider;
import app.download3.ResponseConverter;
import app.request.CommaJoiner;
import com.renvivel.perfectlib.ph.template.TemplateUtil;
import init.SdkConfig;

import java.util.Collection;

public abstract class BackgroundRequests {

    public static Provider createSupplier(Collection guids) {
        return BackgroundRequestSupplier.of(guids);
    }

    public static ResponseConverter createParser() {
        // The type token fixes BackgroundResponse as the class the reply is parsed into.
        return new ResponseConverter.GsonResponseConverter(SdkConfig.defaultConfig, new BackgroundResponseTypeToken());
    }

    public static HttpRequest2 buildRequest(Collection guids) {
        HttpRequest2 httpRequest2 = new HttpRequest2(NetworkManager.Urls.getBackgroundByGuidUrl());
        NetworkManager.addCommonParams(httpRequest2);
        httpRequest2.addParam("contentver", String.valueOf(TemplateUtil.TEMPLATE_VERSION));
        httpRequest2.addParam("type", "background");
        // All GUIDs go out in one comma-joined guids value.
        httpRequest2.addParam("guids", CommaJoiner.join(guids));
        CountryParams.addCountry(httpRequest2, "country");
        // The logged URL holds only the parameters added up to this point.
        Logger.log("GetBackgroundByGuidRequests", "request url=" + httpRequest2.buildRequestUrl());
        return httpRequest2;
    }
}
