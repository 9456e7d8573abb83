package com.dorviria.mobile.shoppingv2.android.webview;

import bb0.a_2;

import cb0.r_2;

import oa0.v_2;

/**
 * Default start loading handler.
 */
public final class DefaultOnStartLoading extends r_2 implements a_2 {
    public static final DefaultOnStartLoading INSTANCE = new DefaultOnStartLoading();

    public DefaultOnStartLoading() {
        super(0);
    }

    public final void run() {
    }

    @Override
    public Object invoke() {
        this.run();
        return v_2.a;
    }
}
