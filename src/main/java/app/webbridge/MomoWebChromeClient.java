package app.webbridge;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.intent.ShareTextHelper;
import app.intent.UrlCheckUtils;
import util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import app.text.ConfirmDialogBuilder;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * Keeps currentUrl up to date and routes alerts, titles, progress and file picks to the listener.
 */
public final class MomoWebChromeClient extends WebChromeClient {
  public String currentUrl;
  
  public final WebViewBridge listener;
  
  public MomoWebChromeClient(WebViewBridge eventListener) {
    Intrinsics.checkNotNullParameter(eventListener, "eventListener");
    this.listener = eventListener;
  }
  
  /**
   * The JsResult must be confirmed, or the page's alert() call stays blocked.
   */
  public static final void confirmJsResult(JsResult result, DialogInterface dialog, int which) {
    if (result != null)
      result.confirm(); 
  }
  
  @Override
  public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
    boolean bool1;
    Activity activity;
    Context context1 = (view != null) ? view.getContext() : null;
    if (context1 instanceof Activity) {
      activity = (Activity)context1;
    } else {
      activity = null;
    } 
    if (activity != null && activity.isFinishing()) {
      bool1 = true;
    } else {
      bool1 = false;
    } 
    // Returning false leaves the alert to the WebView's default handling, since no dialog can be
    // shown on a finishing activity.
    if (bool1)
      return false; 
    Context context2 = (view != null) ? view.getContext() : null;
    // The dialog cannot be cancelled, so its OK button, which confirms result, is the only way
    // out.
    if (context2 != null) {
      (new ConfirmDialogBuilder(context2))
        .setCancelable(false)
        .setMessage(message)
        .setPositiveButton(ViewUtils.getString(view.getContext(), R.string.text_sure), (dialog, which) -> confirmJsResult(result, dialog, which))
        .show();
    } 
    return true;
  }
  
  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    String str;
    if (view != null) {
      str = view.getUrl();
    } else {
      str = null;
    } 
    this.currentUrl = str;
    // currentUrl refreshes on every step, but the listener hears only when progress reaches
    // exactly 100.
    if (newProgress == 100) {
      this.listener.onPageFinished((view != null) ? view.getContext() : null);
    } 
  }
  
  @Override
  public void onReceivedTitle(WebView view, String title) {
    super.onReceivedTitle(view, title);
    String str1 = (view != null) ? view.getUrl() : null;
    this.currentUrl = str1;
    boolean shareable = UrlCheckUtils.isShareablePageUrl(str1);
    String str2;
    if (view != null) {
      str2 = view.getTitle();
    } else {
      str2 = null;
    } 
    // A null title or URL becomes "", so the share text never contains null; a null view gives
    // ("", "").
    if (str2 == null) {
      str2 = "";
    } 
    str1 = this.currentUrl;
    if (str1 == null) {
      str1 = "";
    } 
    // Sends whether the page can be shared, together with its share text.
    this.listener.onLoginResult(shareable, ShareTextHelper.instance.buildShareMessage(str2, str1));
    if (view != null) {
      String title1 = view.getTitle();
      // showTitle gets only a real title, never the "" fallback.
      if (title1 != null)
        this.listener.showTitle(title1); 
    } 
  }
  
  @Override
  public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
    this.listener.onFileChooser(view, callback, params);
    // Returning true hands the callback to the listener. It must call onReceiveValue once (null to
    // cancel), or later choosers will not open.
    return true;
  }
}
