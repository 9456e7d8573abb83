/*
 * Zero-argument callback bound to one CyleTorActivity; invoking it passes that activity to
 * ActionResults.navigateToLogin and returns Unit, and RateContentBody hands it to the screen as
 * the close action.
 */
package com.dorviria.mobile.shoppingv2.android.modules.cyleTor;

import alarm.ActionResults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RateCloseCallback extends Lambda implements Function0 {
    public final CyleTorActivity $activity;

    public RateCloseCallback(CyleTorActivity cyleTorActivity) {
        super(0);
        this.$activity = cyleTorActivity;
    }

    public final void closeRate() {
        ActionResults.navigateToLogin(this.$activity);
    }

    @Override
    public Object invoke() {
        closeRate();
        return Unit.INSTANCE;
    }
}
