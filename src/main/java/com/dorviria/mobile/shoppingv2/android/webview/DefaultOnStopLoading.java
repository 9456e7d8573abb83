package com.dorviria.mobile.shoppingv2.android.webview;

import bb0.a_2;

import cb0.r_2;

import oa0.v_2;

/**
 * Default stop loading handler.
 */
public final class DefaultOnStopLoading extends r_2 implements a_2 {
    public static final DefaultOnStopLoading INSTANCE = new DefaultOnStopLoading();

    public DefaultOnStopLoading() {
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
