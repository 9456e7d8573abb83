package com.dorviria.mobile.shoppingv2.android.webview;

import bb0.q_2;

import cb0.r_2;

import oa0.v_2;

/**
 * Default webview error handler.
 */
public final class DefaultOnReceivedError extends r_2 implements q_2 {
    public static final DefaultOnReceivedError INSTANCE = new DefaultOnReceivedError();

    public DefaultOnReceivedError() {
        super(3);
    }

    public final void invoke(int code, String description, String url) {
    }

    @Override
    public Object x0(Object code, Object description, Object url) {
        this.invoke(((Number) code).intValue(), (String) description, (String) url);
        return v_2.a;
    }
}
