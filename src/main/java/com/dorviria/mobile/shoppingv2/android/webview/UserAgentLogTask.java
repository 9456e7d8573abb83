package com.dorviria.mobile.shoppingv2.android.webview;

import bb0.a_2;

import cb0.r_2;

import reporting.Logs;

import oa0.v_2;

/**
 * Records the user agent string under the "UserAgent" key.
 */
public final class UserAgentLogTask extends r_2 implements a_2 {

    public final String userAgent;

    public UserAgentLogTask(String userAgent) {
        super(0);
        this.userAgent = userAgent;
    }

    public final void run() {
        Logs.getInstance().debug("UserAgent", this.userAgent);
    }

    @Override
    public Object invoke() {
        this.run();
        return v_2.a;
    }
}
