/*
 * Page-start counterpart of the page-finished default: a shared instance whose one-String method
 * has an empty body.
 */
package com.dorviria.mobile.shoppingv2.android.webview;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Default page started callback.
 */
public final class DefaultOnPageStarted extends Lambda implements Function1 {
    public static final DefaultOnPageStarted INSTANCE = new DefaultOnPageStarted();

    public DefaultOnPageStarted() {
        super(1);
    }

    public final void invoke(String it) {
    }

    @Override
    public Object invoke(Object arg) {
        // Returns Unit after forwarding the cast argument.
        this.invoke((String) arg);
        return Unit.INSTANCE;
    }
}
