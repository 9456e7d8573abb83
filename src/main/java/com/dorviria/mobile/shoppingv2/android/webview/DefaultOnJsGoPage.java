/*
 * Placeholder for MomoWebView's page-navigation callback: a single shared instance whose
 * String-taking method discards its input.
 */
package com.dorviria.mobile.shoppingv2.android.webview;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Default JS navigation handler that ignores input.
 */
public final class DefaultOnJsGoPage extends Lambda implements Function1 {
    public static final DefaultOnJsGoPage INSTANCE = new DefaultOnJsGoPage();

    public DefaultOnJsGoPage() {
        super(1);
    }

    public final void invoke(String it) {
    }

    @Override
    public Object invoke(Object arg) {
        // The generic entry point casts and forwards, then answers Unit.
        this.invoke((String) arg);
        return Unit.INSTANCE;
    }
}
