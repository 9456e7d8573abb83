/*
 * Gathers the SKU pieces: a wrapper that loads a bundle into a SkuListLoader, Providers for the
 * SKU tree and SKUs-by-GUID requests, converters for both kinds of reply, and the two request
 * builders those Providers call on each get(). The tree converter parses with Gson into
 * SkuTreeResponse, while SkuListParser reads a bundle by path.
 */
package app.store;

import android.text.TextUtils;

import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

import java.util.Collection;

import app.cache.ExceptionUtils;
import app.cache.HttpRequest2;
import app.cache.Logger;
import app.common.CountryParams;
import app.download3.Provider;
import app.download3.ResponseConverter;
import app.makeup.effect.MakeupVersions;
import app.request.CommaJoiner;
import com.renvivel.perfectlib.ph.template.TemplateUtil;
import init.SdkConfig;

public abstract class SkuRequests {

    public static SkuListLoader loadSkuList(String bundlePath) {
        try {
            return new SkuListLoader(bundlePath);
        } catch (Throwable throwable) {
            throw ExceptionUtils.asRuntimeException(throwable);
        }
    }

    public static Provider createSkuTreeSupplier(String type, String messageDigest) {
        return SkuTreeRequestSupplier.of(type, messageDigest);
    }

    public static Provider createSkuByGuidsSupplier(Collection guids, int makeupMajorVersion) {
        // The supplier takes the version first, so the arguments are swapped here.
        return SkuByGuidsRequestSupplier.of(makeupMajorVersion, guids);
    }

    public static ResponseConverter createSkuListParser() {
        return SkuListParser.getInstance();
    }

    public static HttpRequest2 buildSkuByGuidsRequest(int makeupMajorVersion, Collection guids) {
        HttpRequest2 request = new HttpRequest2(NetworkManager.Urls.getSkusByGuidUrl());
        NetworkManager.addCommonParams(request);
        // A positive version is sent as a number, otherwise the template version is sent as text.
        request.addParam("makeupver", makeupMajorVersion > 0? makeupMajorVersion : String.valueOf(TemplateUtil.TEMPLATE_VERSION));
        request.addParam("skuformatver", String.valueOf(4.0f));
        request.addParam("guids", CommaJoiner.join(guids));
        CountryParams.addCountry(request, "country");
        Logger.log("GetSkusRequests", "get sku by guid url=" + request.buildRequestUrl());
        return request;
    }

    public static ResponseConverter createSkuTreeParser() {
        return new ResponseConverter.GsonResponseConverter(SdkConfig.defaultConfig, new SkuTreeTypeToken());
    }

    public static HttpRequest2 buildSkuTreeRequest(String type, String messageDigest) {
        HttpRequest2 request = new HttpRequest2(NetworkManager.Urls.getSkuTreeUrl());
        NetworkManager.addCommonParams(request);
        request.addParam("type", type);
        request.addParam("makeupver", MakeupVersions.forType(type));
        request.addParam("skuformatver", String.valueOf(4.0f));
        CountryParams.addCountry(request, "country");
        // A null or empty digest leaves out messagedigest; the tree reply exposes its digest under
        // the same JSON key.
        if (!TextUtils.isEmpty(messageDigest)) {
            request.addParam("messagedigest", messageDigest);
        }
        Logger.log("GetSkusRequests", "get sku tree url=" + request.buildRequestUrl());
        return request;
    }
}
