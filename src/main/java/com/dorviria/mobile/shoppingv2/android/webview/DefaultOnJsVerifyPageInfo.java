package com.dorviria.mobile.shoppingv2.android.webview;

import bb0.p_2;

import cb0.r_2;

import oa0.v_2;

/**
 * Default verify page info handler.
 */
public final class DefaultOnJsVerifyPageInfo extends r_2 implements p_2 {
    public static final DefaultOnJsVerifyPageInfo INSTANCE = new DefaultOnJsVerifyPageInfo();

    public DefaultOnJsVerifyPageInfo() {
        super(2);
    }

    public final void invoke(String first, String second) {
    }

    @Override
    public Object invoke(Object first, Object second) {
        this.invoke((String) first, (String) second);
        return v_2.a;
    }
}
