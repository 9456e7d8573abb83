package com.dorviria.mobile.shoppingv2.android.webview;

import bb0.l_2;

import cb0.r_2;

/**
 * Default URL override decision (never override).
 */
public final class DefaultOnShouldOverrideUrlLoading extends r_2 implements l_2 {
    public static final DefaultOnShouldOverrideUrlLoading INSTANCE = new DefaultOnShouldOverrideUrlLoading();

    public DefaultOnShouldOverrideUrlLoading() {
        super(1);
    }

    public final Boolean invoke(String it) {
        return Boolean.FALSE;
    }

    @Override
    public Object invoke(Object arg) {
        return this.invoke((String) arg);
    }
}
