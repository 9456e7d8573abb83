/*
 * Holds one user agent string and, when invoked, writes it as a debug entry under the key
 * "UserAgent" via Logs; MomoWebView passes it the token-masked copy.
 */
package com.dorviria.mobile.shoppingv2.android.webview;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import reporting.Logs;

import kotlin.Unit;

/**
 * Records the user agent string under the "UserAgent" key.
 */
public final class UserAgentLogTask extends Lambda implements Function0 {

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
        return Unit.INSTANCE;
    }
}
