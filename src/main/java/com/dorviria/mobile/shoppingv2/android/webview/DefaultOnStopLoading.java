/*
 * Stop-loading counterpart of the start-loading default: a shared zero-argument callback that does
 * nothing and is MomoWebView's initial onStopLoading value.
 */
package com.dorviria.mobile.shoppingv2.android.webview;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Default stop loading handler.
 */
public final class DefaultOnStopLoading extends Lambda implements Function0 {
    public static final DefaultOnStopLoading INSTANCE = new DefaultOnStopLoading();

    public DefaultOnStopLoading() {
        super(0);
    }

    public final void run() {
    }

    @Override
    public Object invoke() {
        // Runs the empty body and returns Unit for Kotlin callers.
        this.run();
        return Unit.INSTANCE;
    }
}
