/*
 * Shared do-nothing one-String callback that MomoWebView holds as a navigation handler until a
 * caller sets another.
 */
package com.dorviria.mobile.shoppingv2.android.webview;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * No-op handler for navigating to AsiaYo home.
 */
public final class DefaultGoAsiaYoMainPage extends Lambda implements Function1 {
    public static final DefaultGoAsiaYoMainPage INSTANCE = new DefaultGoAsiaYoMainPage();

    public DefaultGoAsiaYoMainPage() {
        super(1);
    }

    public final void invoke(String it) {
    }

    @Override
    public Object invoke(Object arg) {
        // A non-String argument fails the cast before the empty body runs.
        this.invoke((String) arg);
        return Unit.INSTANCE;
    }
}
