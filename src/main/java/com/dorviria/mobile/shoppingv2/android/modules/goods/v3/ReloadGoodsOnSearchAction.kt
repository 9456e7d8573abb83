/*
 * Triggers reloadGoods on the view model, exactly as the filter variant does.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.v3

class ReloadGoodsOnSearchAction(
    private val fragment: ClassificationFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.classificationViewModel.reloadGoods()
    }
}
