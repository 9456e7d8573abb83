package com.dorviria.mobile.shoppingv2.android.webview;

import bb0.a_2;

import cb0.r_2;

import oa0.v_2;

/**
 * Default no-op login status change handler.
 */
public final class DefaultOnLoginStatusChange extends r_2 implements a_2 {
    public static final DefaultOnLoginStatusChange INSTANCE = new DefaultOnLoginStatusChange();

    public DefaultOnLoginStatusChange() {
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
