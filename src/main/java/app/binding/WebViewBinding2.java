/*
 * Wraps a layout whose root is the app's web view class, storing that one view as both rootView
 * and webView.
 */
package app.binding;

import android.view.View;

import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding2 implements ViewBinding {
  public final MomoWebView rootView;

  public final MomoWebView webView;

  public WebViewBinding2(MomoWebView rootView, MomoWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  /**
   * The root view.
   */
  @Override
  public MomoWebView getRoot() {
    return rootView;
  }

  public static WebViewBinding2 bind(View rootView) {
    // A null root throws here with the parameter name as the message; a root of another class
    // fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    MomoWebView webView = (MomoWebView) rootView;
    return new WebViewBinding2((MomoWebView) rootView, webView);
  }
}
