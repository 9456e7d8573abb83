package com.dorviria.mobile.shoppingv2.android.webview;

import bb0.l_2;

import cb0.r_2;

import oa0.v_2;

/**
 * Default push feature handler.
 */
public final class DefaultOnPushFeature extends r_2 implements l_2 {
    public static final DefaultOnPushFeature INSTANCE = new DefaultOnPushFeature();

    public DefaultOnPushFeature() {
        super(1);
    }

    public final void invoke(String it) {
    }

    @Override
    public Object invoke(Object arg) {
        this.invoke((String) arg);
        return v_2.a;
    }
}
