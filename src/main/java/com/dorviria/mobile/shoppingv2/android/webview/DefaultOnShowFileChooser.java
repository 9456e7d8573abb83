/*
 * File-chooser default that returns Boolean.FALSE without calling the ValueCallback or reading the
 * WebView or FileChooserParams; MomoWebView's onShowFileChooser starts as this shared instance.
 */
package com.dorviria.mobile.shoppingv2.android.webview;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

/**
 * Default file chooser handler.
 */
public final class DefaultOnShowFileChooser extends Lambda implements Function3 {
    public static final DefaultOnShowFileChooser INSTANCE = new DefaultOnShowFileChooser();

    public DefaultOnShowFileChooser() {
        super(3);
    }

    public final Boolean invoke(WebView view, ValueCallback callback, WebChromeClient.FileChooserParams params) {
        return Boolean.FALSE;
    }

    @Override
    public Object invoke(Object view, Object callback, Object params) {
        // Casts all three arguments before delegating, so a wrong type throws here; null values
        // pass the casts and are ignored.
        return this.invoke((WebView) view, (ValueCallback) callback, (WebChromeClient.FileChooserParams) params);
    }
}
