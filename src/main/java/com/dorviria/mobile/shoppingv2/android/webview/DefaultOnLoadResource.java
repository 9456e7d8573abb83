/*
 * Resource-load callback default that ignores the String it receives; one shared instance serves
 * every MomoWebView until a real listener is set.
 */
package com.dorviria.mobile.shoppingv2.android.webview;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Default resource load callback.
 */
public final class DefaultOnLoadResource extends Lambda implements Function1 {
    public static final DefaultOnLoadResource INSTANCE = new DefaultOnLoadResource();

    public DefaultOnLoadResource() {
        super(1);
    }

    public final void invoke(String it) {
    }

    @Override
    public Object invoke(Object arg) {
        // Unit is returned after the empty call.
        this.invoke((String) arg);
        return Unit.INSTANCE;
    }
}
