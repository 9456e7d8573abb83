/*
 * URL-override decision default: it answers Boolean.FALSE for any String, null included, and
 * MomoWebView uses this shared instance until a caller supplies its own rule.
 */
package com.dorviria.mobile.shoppingv2.android.webview;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Default URL override decision (never override).
 */
public final class DefaultOnShouldOverrideUrlLoading extends Lambda implements Function1 {
    public static final DefaultOnShouldOverrideUrlLoading INSTANCE = new DefaultOnShouldOverrideUrlLoading();

    public DefaultOnShouldOverrideUrlLoading() {
        super(1);
    }

    public final Boolean invoke(String it) {
        return Boolean.FALSE;
    }

    @Override
    public Object invoke(Object arg) {
        // Returns the Boolean itself rather than Unit.
        return this.invoke((String) arg);
    }
}
