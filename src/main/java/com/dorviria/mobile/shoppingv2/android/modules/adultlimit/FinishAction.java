/*
 * Wraps the activity's finish() as a no-argument Kotlin function so the top bar's back action can
 * close the screen, using the fade from the activity's override.
 */
package com.dorviria.mobile.shoppingv2.android.modules.adultlimit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishAction extends Lambda implements Function0 {
    public final AdultLimitActivityV2 activity;

    public FinishAction(AdultLimitActivityV2 adultLimitActivityV2) {
        super(0);
        this.activity = adultLimitActivityV2;
    }

    public final void finishActivity() {
        this.activity.finish();
    }

    @Override
    public Object invoke() {
        finishActivity();
        return Unit.INSTANCE;
    }
}
