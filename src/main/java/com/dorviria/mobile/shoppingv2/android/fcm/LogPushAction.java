/*
 * A no-argument callback that writes the push's mid and payload to DebugLog as "[FCM][mid] {...}";
 * the service builds it with otpCode already removed and runs it through SafeExecutor.
 */
package com.dorviria.mobile.shoppingv2.android.fcm;

import debug.DebugLog;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogPushAction extends Lambda<Unit> implements Function0<Unit> {
    public final String mid;
    public final Map<String, String> data;

    public LogPushAction(String mid, Map<String, String> data) {
        super(0);
        this.mid = mid;
        this.data = data;
    }

    @Override
    public Unit invoke() {
        DebugLog.getInstance().log("[FCM][" + mid + "] " + this.data);
        return Unit.INSTANCE;
    }
}
