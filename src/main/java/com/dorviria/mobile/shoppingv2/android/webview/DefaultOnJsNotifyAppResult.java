/*
 * Shared no-op that accepts a NotifyAppResult and drops it, serving as MomoWebView's starting
 * value for the notify-result callback.
 */
package com.dorviria.mobile.shoppingv2.android.webview;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.domain.data.model.notifyApp.NotifyAppResult;

import kotlin.Unit;

/**
 * Default no-op for JS notify app results.
 */
public final class DefaultOnJsNotifyAppResult extends Lambda implements Function1 {
    public static final DefaultOnJsNotifyAppResult INSTANCE = new DefaultOnJsNotifyAppResult();

    public DefaultOnJsNotifyAppResult() {
        super(1);
    }

    public final void invoke(NotifyAppResult it) {
    }

    @Override
    public Object invoke(Object arg) {
        // An argument of any other type throws ClassCastException here; null passes the cast.
        this.invoke((NotifyAppResult) arg);
        return Unit.INSTANCE;
    }
}
