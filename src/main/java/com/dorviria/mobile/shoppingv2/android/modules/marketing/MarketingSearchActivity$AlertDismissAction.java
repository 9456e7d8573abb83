package com.dorviria.mobile.shoppingv2.android.modules.marketing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Dismiss action for the alert dialog. It has no effect, and every caller shares the one INSTANCE.
 */
public final class MarketingSearchActivity$AlertDismissAction extends Lambda implements Function0 {
    public static final MarketingSearchActivity$AlertDismissAction INSTANCE = new MarketingSearchActivity$AlertDismissAction();

    public MarketingSearchActivity$AlertDismissAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
