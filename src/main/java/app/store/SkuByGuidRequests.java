/*
 * Builds the request that maps SKU GUIDs to product GUIDs and wraps it in a RequestTask.Builder,
 * together with a Gson converter to ProductGuidBySkuResponse.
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
import com.renvivel.perfectlib.ph.template.TemplateUtil;
import init.SdkConfig;

public abstract class SkuByGuidRequests {

    public static RequestTask.Builder create(Collection skuItemGuids) {
        // A null collection fails here with NullPointerException rather than later, when the
        // request is built.
        com.google.common.base.Preconditions.checkNotNull(skuItemGuids, "skuItemGuids must not be null");
        return new RequestTask.Builder(new ProviderHolder(SkuByGuidRequestSupplier.of(skuItemGuids)), new ResponseConverter.GsonResponseConverter(SdkConfig.defaultConfig, new SkuByGuidTypeToken()));

    }

    public static HttpRequest2 buildRequest(Collection skuGuids) {
        HttpRequest2 httpRequest2 = new HttpRequest2(NetworkManager.Urls.getProductGuidBySkuGuidUrl());
        NetworkManager.addCommonParams(httpRequest2);
        CountryParams.addCountry(httpRequest2, "country");
        httpRequest2.addParam("makeupver", String.valueOf(TemplateUtil.TEMPLATE_VERSION));
        // String.valueOf(4.0F) yields "4.0", so skuformatver is always sent as that text.
        httpRequest2.addParam("skuformatver", String.valueOf(4.0F));
        // All GUIDs travel in one comma-joined skuguids value.
        httpRequest2.addParam("skuguids", CommaJoiner.join(skuGuids));
        return httpRequest2;
    }
}
