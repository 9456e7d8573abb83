/*
 * Default error callback that takes an int code and two Strings and ignores all three; MomoWebView
 * starts with this shared instance.
 */
package com.dorviria.mobile.shoppingv2.android.webview;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Default webview error handler.
 */
public final class DefaultOnReceivedError extends Lambda implements Function3 {
    public static final DefaultOnReceivedError INSTANCE = new DefaultOnReceivedError();

    public DefaultOnReceivedError() {
        super(3);
    }

    public final void invoke(int code, String description, String url) {
    }

    @Override
    public Object invoke(Object code, Object description, Object url) {
        // Unboxing via Number.intValue means a null code throws NullPointerException.
        this.invoke(((Number) code).intValue(), (String) description, (String) url);
        return Unit.INSTANCE;
    }
}
