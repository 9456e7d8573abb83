package shadefinder;

import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

import app.cache.HttpRequest2;
import app.download3.RequestTask;
import app.download3.ResponseConverter;
import app.task.ProviderHolder;
import init.SdkConfig;

/** The shade finder's recommend setting request (ShadeFinderRecommendRequest). */
public final class ShadeFinderRecommendRequests {
    private ShadeFinderRecommendRequests() {
    }

    public static RequestTask.Builder create() {
        return new RequestTask.Builder(new ProviderHolder(ShadeFinderRecommendRequests::buildRequest),
                new ResponseConverter.GsonResponseConverter(SdkConfig.defaultConfig, new com.google.gson.reflect.TypeToken<ShadeFinderRecommendInfo>() {}));
    }

    public static HttpRequest2 buildRequest() {
        HttpRequest2 request = new HttpRequest2(NetworkManager.Urls.getShadeFinderRecommendUrl());
        NetworkManager.addCommonParams(request);
        return request;
    }
}
