/*
 * Bridge object whose @JavascriptInterface methods can be called from page JavaScript. Each method
 * checks its String arguments for null and then forwards to one WebViewBridge method, which does
 * the actual work. Several methods forward under a different listener name, so follow that mapping
 * when tracing a call. WebView runs these methods on a background thread, so any UI work in the
 * listener must move to the main thread.
 */
package app.webbridge;

import android.webkit.JavascriptInterface;

import kotlin.jvm.internal.Intrinsics;

public final class MomoWebBridge {
  /**
   * Final and set once in the constructor; every bridge call ends here.
   */
  public final WebViewBridge listener;
  
  public MomoWebBridge(WebViewBridge momoWebViewEventListener) {
    Intrinsics.checkNotNullParameter(momoWebViewEventListener, "momoWebViewEventListener");
    this.listener = momoWebViewEventListener;
  }
  
  @JavascriptInterface
  public final void action(String type, String value) {
    // A JavaScript null reaching any checked parameter throws at this point, and the listener is
    // not called.
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(value, "value");
    this.listener.sendActionResult(type, value);
  }
  
  @JavascriptInterface
  public final void askBiometricBinding() {
    // The three biometric prompts take no arguments and map to checkBiometric, showBiometricEnable
    // and showBiometricBind in that order.
    this.listener.checkBiometric();
  }
  
  @JavascriptInterface
  public final void askECTicketBioBindNotAllowed() {
    this.listener.showBiometricEnable();
  }
  
  @JavascriptInterface
  public final void askECTicketBiometricBinding() {
    this.listener.showBiometricBind();
  }
  
  @JavascriptInterface
  public final void autoEnterCartType(String url) {
    Intrinsics.checkNotNullParameter(url, "url");
    // A cart-type URL from the page is passed through without any change or validation.
    this.listener.goAutoEnterCartType(url);
  }
  
  @JavascriptInterface
  public final void goAsiaYoMainPage(String url) {
    Intrinsics.checkNotNullParameter(url, "url");
    this.listener.goAsiaYoMainPage(url);
  }
  
  @JavascriptInterface
  public final void goBookingItineraryPage(String url) {
    Intrinsics.checkNotNullParameter(url, "url");
    this.listener.goBookingItineraryPage(url);
  }
  
  @JavascriptInterface
  public final void goInnerBrowser(String url) {
    Intrinsics.checkNotNullParameter(url, "url");
    // Goes to openWebPage, while goWeb below goes to openUrl; these are separate listener paths.
    this.listener.openWebPage(url);
  }
  
  @JavascriptInterface
  public final void goPage(String type) {
    Intrinsics.checkNotNullParameter(type, "type");
    this.listener.jsGoPage(type);
  }
  
  @JavascriptInterface
  public final void goPushFeature(String url) {
    Intrinsics.checkNotNullParameter(url, "url");
    // A push-feature URL from the page is handed to pushFeature as is.
    this.listener.pushFeature(url);
  }
  
  @JavascriptInterface
  public final void goWeb(String url) {
    Intrinsics.checkNotNullParameter(url, "url");
    this.listener.openUrl(url);
  }
  
  @JavascriptInterface
  public final void notifyApp(String key, String value) {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(value, "value");
    // Key and value are forwarded as a pair; their meaning is left entirely to the listener.
    this.listener.notifyApp(key, value);
  }
  
  @JavascriptInterface
  public final void pageFinish() {
    // The page can end the hosting screen through finishActivity.
    this.listener.finishActivity();
  }
  
  @JavascriptInterface
  public final void postData(String url, String data) {
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(data, "data");
    // The URL and payload string go to the listener unparsed.
    this.listener.postData(url, data);
  }
  
  @JavascriptInterface
  public final void promoLayer(String promoId, String json) {
    Intrinsics.checkNotNullParameter(promoId, "promoId");
    Intrinsics.checkNotNullParameter(json, "json");
    // The promo JSON is forwarded as a raw string; parsing it is the listener's job.
    this.listener.promoLayer(promoId, json);
  }
  
  @JavascriptInterface
  public final void shareUrl(String url, String title) {
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(title, "title");
    // Sharing is delegated to openUrlWithTitle, with the title kept next to the URL.
    this.listener.openUrlWithTitle(url, title);
  }
  
  @JavascriptInterface
  public final void shareWithApp(String url) {
    Intrinsics.checkNotNullParameter(url, "url");
    // Goes to openExternal, unlike shareUrl.
    this.listener.openExternal(url);
  }
  
  @JavascriptInterface
  public final void showMsg(String msg) {
    Intrinsics.checkNotNullParameter(msg, "msg");
    // showMsg gives a short toast, and showMsgLong below gives a long one.
    this.listener.showShortToast(msg);
  }
  
  @JavascriptInterface
  public final void showMsgLong(String msg) {
    Intrinsics.checkNotNullParameter(msg, "msg");
    this.listener.showLongToast(msg);
  }
  
  @JavascriptInterface
  public final void startBiometricAuthentication(String title, String subtitle) {
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(subtitle, "subtitle");
    this.listener.showAuthentication(title, subtitle);
  }
  
  @JavascriptInterface
  public final void startECTicketBiometricAuthentication(String title, String subtitle) {
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(subtitle, "subtitle");
    // The ticket variant uses a separate listener method with the same title and subtitle pair.
    this.listener.showECTicketAuthentication(title, subtitle);
  }
  
  @JavascriptInterface
  public final void verifyPageInfo(String token, String custNo) {
    Intrinsics.checkNotNullParameter(token, "token");
    Intrinsics.checkNotNullParameter(custNo, "custNo");
    // Token and custNo are forwarded unchanged for the listener to check.
    this.listener.verifyJsPageInfo(token, custNo);
  }
}
