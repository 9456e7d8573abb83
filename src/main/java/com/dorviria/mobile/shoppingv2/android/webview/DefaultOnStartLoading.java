/*
 * Zero-argument start-loading default whose run() is empty; MomoWebView holds this one shared
 * instance until setOnStartLoading replaces it.
 */
package com.dorviria.mobile.shoppingv2.android.webview;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Default start loading handler.
 */
public final class DefaultOnStartLoading extends Lambda implements Function0 {
    public static final DefaultOnStartLoading INSTANCE = new DefaultOnStartLoading();

    public DefaultOnStartLoading() {
        super(0);
    }

    public final void run() {
    }

    @Override
    public Object invoke() {
        // invoke() adds only the Unit return.
        this.run();
        return Unit.INSTANCE;
    }
}
