/*
 * Ignores its single String argument; MomoWebView starts with this shared instance as a cart-entry
 * handler and keeps it until it is replaced through the setter.
 */
package com.dorviria.mobile.shoppingv2.android.webview;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * No-op handler for auto-entering the cart.
 */
public final class DefaultGoAutoEnterCartType extends Lambda implements Function1 {
    public static final DefaultGoAutoEnterCartType INSTANCE = new DefaultGoAutoEnterCartType();

    public DefaultGoAutoEnterCartType() {
        super(1);
    }

    public final void invoke(String it) {
    }

    @Override
    public Object invoke(Object arg) {
        // Returns Unit so Kotlin callers see a normal completion.
        this.invoke((String) arg);
        return Unit.INSTANCE;
    }
}
