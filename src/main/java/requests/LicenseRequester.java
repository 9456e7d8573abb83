package requests;

import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

import app.cache.HttpRequest2;
import app.download3.RequestTask;
import app.download3.ResponseConverter;
import init.Singletons;
import io.reactivex.Single;

/** The SDK's licence requests on its API client. */
public final class LicenseRequester {
    private LicenseRequester() {
    }

    /** The trial's preview watermark: its answer's body is the watermark JSON (watermark.PreviewWatermarkResponse). */
    public static final class TrialRequester {
        public Single<RequestTask.Response> request() {
            return new RequestTask.Builder(() -> {
                HttpRequest2 request = new HttpRequest2(NetworkManager.Urls.getPreviewWatermarkUrl());
                NetworkManager.addCommonParams(request);
                return request;
            }, new ResponseConverter.StringResponseConverter()).startRx(Singletons.getApiClient(), null).firstOrError()
                    .map(response -> (RequestTask.Response) response);
        }
    }
}
