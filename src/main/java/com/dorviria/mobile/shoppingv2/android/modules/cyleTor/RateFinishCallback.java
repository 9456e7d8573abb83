/*
 * Zero-argument callback bound to one CyleTorActivity; invoking it calls finish() on that activity
 * and returns Unit, and RateContentBody gives it to the screen as the finish action.
 */
package com.dorviria.mobile.shoppingv2.android.modules.cyleTor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RateFinishCallback extends Lambda implements Function0 {
    public final CyleTorActivity $activity;

    public RateFinishCallback(CyleTorActivity cyleTorActivity) {
        super(0);
        this.$activity = cyleTorActivity;
    }

    public final void finishActivity() {
        this.$activity.finish();
    }

    @Override
    public Object invoke() {
        finishActivity();
        return Unit.INSTANCE;
    }
}
