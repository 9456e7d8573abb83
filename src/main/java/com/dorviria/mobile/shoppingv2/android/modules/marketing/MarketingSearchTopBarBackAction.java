/*
 * Back action handed to the top bar: it runs the activity's backCallback as it stands at each
 * click, so a callback set later with setCallback applies without redrawing the bar.
 */
package com.dorviria.mobile.shoppingv2.android.modules.marketing;

import goodslist.ui.RetryListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MarketingSearchTopBarBackAction extends Lambda implements Function0 {
    final MarketingSearchActivity this$0;

    public MarketingSearchTopBarBackAction(MarketingSearchActivity marketingSearchActivity) {
        super(0);
        this.this$0 = marketingSearchActivity;
    }

    @Override
    public Object invoke() {
        RetryListener callback = this.this$0.backCallback;
        // setCallback can store null, and a click then does nothing.
        if (callback != null) {
            callback.onRetry();
        }
        return Unit.INSTANCE;
    }
}
