/*
 * Push-feature callback default: one String comes in and nothing is done, with one shared INSTANCE
 * used by MomoWebView's field from construction.
 */
package com.dorviria.mobile.shoppingv2.android.webview;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Default push feature handler.
 */
public final class DefaultOnPushFeature extends Lambda implements Function1 {
    public static final DefaultOnPushFeature INSTANCE = new DefaultOnPushFeature();

    public DefaultOnPushFeature() {
        super(1);
    }

    public final void invoke(String it) {
    }

    @Override
    public Object invoke(Object arg) {
        // The generic entry casts to String and yields Unit.
        this.invoke((String) arg);
        return Unit.INSTANCE;
    }
}
