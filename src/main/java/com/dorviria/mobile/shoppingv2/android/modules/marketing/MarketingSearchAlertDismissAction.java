/*
 * A shared no-argument function that does nothing and returns Unit; the single INSTANCE serves
 * wherever a callback is required but no work is wanted.
 */
package com.dorviria.mobile.shoppingv2.android.modules.marketing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MarketingSearchAlertDismissAction extends Lambda implements Function0 {
    public static final MarketingSearchAlertDismissAction INSTANCE = new MarketingSearchAlertDismissAction();

    public MarketingSearchAlertDismissAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
