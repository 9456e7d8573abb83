/*
 * Delegates straight to the view model's reloadGoods, touching no view state.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.v3

class ReloadGoodsOnFilterAction(
    private val fragment: ClassificationFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.classificationViewModel.reloadGoods()
    }
}
