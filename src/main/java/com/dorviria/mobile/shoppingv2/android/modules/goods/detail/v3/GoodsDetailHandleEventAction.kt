/*
 * Forwards each product action from the bottom bar's buttons to the activity's onProductAction
 * handler.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import com.dorviria.mobile.shoppingv2.android.compose.ProductAction

class GoodsDetailHandleEventAction(private val activity: GoodsDetailActivity) : (ProductAction) -> Unit {

    override fun invoke(action: ProductAction) {
        activity.onProductAction(action)
    }
}
