/*
 * Two-String callback that discards both values; MomoWebView's post-data field begins as this
 * single shared instance.
 */
package com.dorviria.mobile.shoppingv2.android.webview;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Default no-op for post data events.
 */
public final class DefaultOnJsPostData extends Lambda implements Function2 {
    public static final DefaultOnJsPostData INSTANCE = new DefaultOnJsPostData();

    public DefaultOnJsPostData() {
        super(2);
    }

    public final void invoke(String first, String second) {
    }

    @Override
    public Object invoke(Object first, Object second) {
        // Both arguments are cast to String before the empty typed method runs.
        this.invoke((String) first, (String) second);
        return Unit.INSTANCE;
    }
}
