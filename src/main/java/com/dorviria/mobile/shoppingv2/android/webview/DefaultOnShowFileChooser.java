package com.dorviria.mobile.shoppingv2.android.webview;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import bb0.q_2;

import cb0.r_2;

/**
 * Default file chooser handler.
 */
public final class DefaultOnShowFileChooser extends r_2 implements q_2 {
    public static final DefaultOnShowFileChooser INSTANCE = new DefaultOnShowFileChooser();

    public DefaultOnShowFileChooser() {
        super(3);
    }

    public final Boolean invoke(WebView view, ValueCallback callback, WebChromeClient.FileChooserParams params) {
        return Boolean.FALSE;
    }

    @Override
    public Object x0(Object view, Object callback, Object params) {
        return this.invoke((WebView) view, (ValueCallback) callback, (WebChromeClient.FileChooserParams) params);
    }
}
