/*
 * Retry callback handed to the brand collection error view: invoking it asks the activity's view
 * model to fetch data again and returns Unit, and the results arrive through the activity's
 * existing observers.
 */
package com.dorviria.mobile.shoppingv2.android.modules.brandcollection.v2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RetryAction extends Lambda implements Function0 {
    public final BrandCollectionActivityV2 activity;

    public final void retry() {
        BrandCollectionActivityV2.accessViewModel(activity).fetchData();
    }

    @Override
    public Object invoke() {
        this.retry();
        return Unit.INSTANCE;
    }

    public RetryAction(BrandCollectionActivityV2 activity) {
        super(0);
        this.activity = activity;
    }
}
