package com.dorviria.mobile.shoppingv2.android.webview;

import bb0.l_2;

import cb0.r_2;

import com.dorviria.mobile.domain.data.model.notifyApp.NotifyAppResult;

import oa0.v_2;

/**
 * Default no-op for JS notify app results.
 */
public final class DefaultOnJsNotifyAppResult extends r_2 implements l_2 {
    public static final DefaultOnJsNotifyAppResult INSTANCE = new DefaultOnJsNotifyAppResult();

    public DefaultOnJsNotifyAppResult() {
        super(1);
    }

    public final void invoke(NotifyAppResult it) {
    }

    @Override
    public Object invoke(Object arg) {
        this.invoke((NotifyAppResult) arg);
        return v_2.a;
    }
}
