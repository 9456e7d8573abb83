/*
 * Zero-argument callback that does nothing, used as MomoWebView's initial login-status listener;
 * invoke() runs the empty run() and returns Unit.
 */
package com.dorviria.mobile.shoppingv2.android.webview;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Default no-op login status change handler.
 */
public final class DefaultOnLoginStatusChange extends Lambda implements Function0 {
    public static final DefaultOnLoginStatusChange INSTANCE = new DefaultOnLoginStatusChange();

    public DefaultOnLoginStatusChange() {
        // Arity 0 because the callback takes no arguments.
        super(0);
    }

    public final void run() {
    }

    @Override
    public Object invoke() {
        this.run();
        return Unit.INSTANCE;
    }
}
