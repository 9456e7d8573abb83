/*
 * Clears the activity's cart-and-buy translation flag, which the bottom bar reads when choosing
 * the cart item.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

class GoodsDetailHideSheetAction(private val activity: GoodsDetailActivity) : () -> Unit {

    override fun invoke() {
        activity.addImgCartAndBuyButtonTranslationYState().value = false
    }
}
