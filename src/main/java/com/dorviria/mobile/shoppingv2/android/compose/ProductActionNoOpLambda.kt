/*
 * A shared product-action callback that ignores every action it receives.
 */
package com.dorviria.mobile.shoppingv2.android.compose

internal object ProductActionNoOpLambda : Function1<ProductAction, Unit> {
    public final override fun invoke(action: ProductAction) {
    }
}
