/*
 * Declares the events a WebView host reports to its owner: context and page lifecycle, URL loads,
 * reloads, back navigation, file chooser requests, title and login results. Only shouldOverrideUrl
 * and onFileChooser return a boolean result to the caller.
 */
package goods.widgets;

import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Callback interface for various WebView and context-related events.
 */
public interface WebViewCallback {

    void onContextReady(Context context);

    void onPageFinished(Context context);

    void onUrlLoaded(String url);

    void onReload();

    void onLoadUrl(String url);

    boolean shouldOverrideUrl(String url);

    void onBack2();

    /** Handles file chooser requests from WebView. */
    boolean onFileChooser(WebView webView, ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

    void showTitle(String title);

    void onLoginResult(boolean isSuccess, String message);
}
