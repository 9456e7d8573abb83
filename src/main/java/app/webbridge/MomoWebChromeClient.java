/*
 * WebChromeClient that turns WebView page events into WebViewBridge calls. Progress and title
 * callbacks record the latest URL in currentUrl. Progress 100 reports a finished page, and each
 * received title reports shareability plus a share message. JavaScript alerts are shown as a
 * non-cancelable confirm dialog, and file chooser requests go to the listener.
 */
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

public final class MomoWebChromeClient extends WebChromeClient {
  /**
   * Overwritten on every progress and title callback; null when the callback had no view.
   */
  public String currentUrl;
  
  public final WebViewBridge listener;
  
  public MomoWebChromeClient(WebViewBridge eventListener) {
    Intrinsics.checkNotNullParameter(eventListener, "eventListener");
    this.listener = eventListener;
  }
  
  /**
   * Confirming releases the page's blocked alert() call; without it the script keeps waiting.
   */
  public static final void confirmJsResult(JsResult result, DialogInterface dialog, int which) {
    if (result != null)
      result.confirm(); 
  }
  
  @Override
  public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
    boolean finishing;
    Activity activity;
    Context viewContext = (view != null) ? view.getContext() : null;
    if (viewContext instanceof Activity) {
      activity = (Activity)viewContext;
    } else {
      activity = null;
    } 
    if (activity != null && activity.isFinishing()) {
      finishing = true;
    } else {
      finishing = false;
    } 
    // Returning false when the host activity is finishing leaves the alert to WebView's default
    // handling instead of opening a dialog on a closing window.
    if (finishing)
      return false; 
    Context dialogContext = (view != null) ? view.getContext() : null;
    if (dialogContext != null) {
      (new ConfirmDialogBuilder(dialogContext))
        .setCancelable(false)
        .setMessage(message)
        .setPositiveButton(ViewUtils.getString(view.getContext(), R.string.text_sure), (dialog, which) -> confirmJsResult(result, dialog, which))
        .show();
    } 
    // True tells WebView the alert is handled here; the dialog is non-cancelable, so the OK button
    // is what confirms it.
    return true;
  }
  
  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    String url;
    if (view != null) {
      url = view.getUrl();
    } else {
      url = null;
    } 
    this.currentUrl = url;
    // Progress runs from 0 to 100, and only exactly 100 counts as finished.
    if (newProgress == 100) {
      this.listener.onPageFinished((view != null) ? view.getContext() : null);
    } 
  }
  
  @Override
  public void onReceivedTitle(WebView view, String title) {
    super.onReceivedTitle(view, title);
    String url = (view != null) ? view.getUrl() : null;
    this.currentUrl = url;
    // The check uses the URL just read from the view, before the "" fallback is applied.
    boolean shareable = UrlCheckUtils.isShareablePageUrl(url);
    String pageTitle;
    if (view != null) {
      pageTitle = view.getTitle();
    } else {
      pageTitle = null;
    } 
    if (pageTitle == null) {
      pageTitle = "";
    } 
    // The field was just set from the view, so this is the same URL, now defaulted to "" so the
    // share message never receives null.
    url = this.currentUrl;
    if (url == null) {
      url = "";
    } 
    // Reports the shareable flag and the built message on every title callback, even when the page
    // is not shareable.
    this.listener.onLoginResult(shareable, ShareTextHelper.instance.buildShareMessage(pageTitle, url));
    if (view != null) {
      String viewTitle = view.getTitle();
      // showTitle gets only a real title, never the "" fallback.
      if (viewTitle != null)
        this.listener.showTitle(viewTitle); 
    } 
  }
  
  @Override
  public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
    this.listener.onFileChooser(view, callback, params);
    // Returning true gives the listener ownership of the callback; WebView expects it to be
    // invoked, with null if the pick is cancelled.
    return true;
  }
}
