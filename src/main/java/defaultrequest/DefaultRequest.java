package defaultrequest;

import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

import app.cache.HttpRequest2;
import app.download3.RequestTask;
import app.download3.ResponseConverter;

/** The SDK's plain request: its server's current domain with the common parameters, answered as text. */
public final class DefaultRequest {
    private DefaultRequest() {
    }

    public static RequestTask.Builder builder() {
        return new RequestTask.Builder(() -> {
            HttpRequest2 request = new HttpRequest2(NetworkManager.getCurrentDomain());
            NetworkManager.addCommonParams(request);
            return request;
        }, new ResponseConverter.StringResponseConverter());
    }
}
