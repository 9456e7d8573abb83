/*
 * Wraps a no-argument callback that closes the held credit card fee activity;
 * CreditCardFeeScreenContent gives a new instance to the top bar, and invoking it calls finish and
 * returns Unit.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay.creditcardfee;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreditCardFeeFinishAction extends Lambda implements Function0 {
    public final CreditCardFeeNavigationActivity $activity;

    public CreditCardFeeFinishAction(CreditCardFeeNavigationActivity creditCardFeeNavigationActivity) {
        super(0);
        this.$activity = creditCardFeeNavigationActivity;
    }

    @Override
    public Object invoke() {
        finishActivity();
        return Unit.INSTANCE;
    }

    public final void finishActivity() {
        $activity.finish();
    }
}
