package shade;

import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

import android.text.TextUtils;

import app.cache.HttpRequest2;
import app.download3.RequestTask;
import app.download3.ResponseConverter;
import app.task.ProviderHolder;
import init.SdkConfig;
import query.SkuSyncResponse;

/**
 * The SDK's tag query (ProductQueryRequest): the tag groups, tags and their guids of SKUs or of
 * looks, answered 304 while the message digest of the last sync still matches.
 */
public final class ShadeRequests {
    private ShadeRequests() {
    }

    /** What the tags are of, as the server names it. */
    public enum Type {
        SKU("sku"),
        LOOK("look");

        public final String value;

        Type(String value) {
            this.value = value;
        }
    }

    public static RequestTask.Builder create(Type type, String messageDigest) {
        return new RequestTask.Builder(new ProviderHolder(() -> buildRequest(type, messageDigest)),
                new ResponseConverter.GsonResponseConverter(SdkConfig.defaultConfig, new com.google.gson.reflect.TypeToken<SkuSyncResponse>() {}));
    }

    /** A null or empty digest asks for everything. */
    public static HttpRequest2 buildRequest(Type type, String messageDigest) {
        HttpRequest2 request = new HttpRequest2(NetworkManager.Urls.getTagsUrl());
        NetworkManager.addCommonParams(request);
        request.addParam("type", type.value);
        if (!TextUtils.isEmpty(messageDigest)) {
            request.addParam("messagedigest", messageDigest);
        }
        return request;
    }
}
