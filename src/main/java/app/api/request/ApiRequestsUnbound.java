package app.api.request;

import com.dorviria.mobile.shoppingv2.android.app.App;

import java.util.HashMap;
import java.util.Map;

import http.RequestTypes;

import app.net.ApiServices;
import app.net.RxTransforms;

import io.reactivex.rxjava3.core.Observable;

/**
 * Calls of ApiRequests that name services no Retrofit interface of the app declares (device,
 * signed-request, member defaults, category settings) and that nothing calls. Kept out of the
 * build.
 */
public abstract class ApiRequestsUnbound {
  /**
   * A new empty map is built on every call, so no request state is shared between calls.
   */
  public static Observable getDefaultMemberInfo() {
    return ApiServices.memberService().getDefaultMemberInfo(new HashMap<>()).compose(RxTransforms.applySchedulers());
  }

  public static Observable getAllCategories() {
    return ApiServices.shoppingService().getAllCategories().compose(RxTransforms.applySchedulers());
  }

  public static Observable getDefaultSettings() {
    return ApiServices.shoppingService().getDefaultSettings().compose(RxTransforms.applySchedulers());
  }
  /**
   * The headers map is forwarded untouched, so the caller supplies any signing headers.
   * postSignedJson has the same shape and differs only in the service and method it calls.
   */
  public static Observable postSignedRequest(RequestTypes.SignedRequestBody body, Map headers) {
    return ApiServices.signedRequestService()
            .postSignedRequest("YOUR_API_KEY", body, headers)
            .compose(RxTransforms.applySchedulers());
  }

  public static Observable postSignedJson(RequestTypes.SignedRequestBody body, Map headers) {
    return ApiServices.signedJsonService()
            .postSignedJson("YOUR_API_KEY", body, headers)
            .compose(RxTransforms.applySchedulers());
  }
  /**
   * The device calls send App.getApp().getSessionId(), not SessionManager.getJsessionId() as the
   * page and 5G calls do. These are two separate sources and should not be swapped.
   */
  public static Observable queryDeviceInfo(String sid) {
    return ApiServices.deviceService().queryDeviceInfo(App.getApp().getSessionId(), sid).compose(RxTransforms.applySchedulers());
  }

  public static Observable queryDeviceBinding(String sid) {
    return ApiServices.deviceService().queryDeviceBinding(App.getApp().getSessionId(), sid).compose(RxTransforms.applySchedulers());
  }
  /**
   * Both this and queryDeviceCount take only the app session id. The other device queries also
   * forward the caller's sid.
   */
  public static Observable getDeviceBinding() {
    return ApiServices.deviceService().getDeviceBinding(App.getApp().getSessionId()).compose(RxTransforms.applySchedulers());
  }

  public static Observable queryDeviceCount() {
    return ApiServices.deviceService().queryDeviceCount(App.getApp().getSessionId()).compose(RxTransforms.applySchedulers());
  }

  public static Observable queryDeviceList(String sid) {
    return ApiServices.deviceService().queryDeviceList(App.getApp().getSessionId(), sid).compose(RxTransforms.applySchedulers());
  }

  public static Observable queryDeviceStatus(String sid) {
    return ApiServices.deviceService().queryDeviceStatus(App.getApp().getSessionId(), sid).compose(RxTransforms.applySchedulers());
  }
}
