package request;

import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

import api.InitResponse;
import app.cache.HttpRequest2;
import app.download3.RequestTask;
import app.download3.ResponseConverter;
import app.sdk.SdkConfig;
import com.google.gson.reflect.TypeToken;
import json.JsonMapper;

/** The SDK's init request to one of its server domains: the SDK's key and version, parsed as InitResponse. */
public final class InitRequests {
    private InitRequests() {
    }

    /** Without useCache the request asks past any cached answer. */
    public static RequestTask.Builder create(String domain, boolean useCache) {
        RequestTask.Builder builder = new RequestTask.Builder(() -> {
            HttpRequest2 request = new HttpRequest2(NetworkManager.Urls.getInitUrl(domain));
            NetworkManager.addCommonParams(request);
            request.addParam("apikey", SdkConfig.config.apiKey);
            request.addParam("product", SdkConfig.config.product);
            request.addParam("version", SdkConfig.config.version);
            request.addParam("versiontype", SdkConfig.config.versionType);
            return request;
        }, new ResponseConverter.GsonResponseConverter(JsonMapper.mapper, TypeToken.get(InitResponse.class)));
        if (!useCache) builder.addHeader("Cache-Control", "no-cache");
        return builder;
    }
}
