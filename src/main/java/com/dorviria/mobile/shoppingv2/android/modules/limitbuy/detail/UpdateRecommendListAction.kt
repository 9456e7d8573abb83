/*
 * Holds a list and submits it to the activity's bottomPartAdapter each time it is invoked.
 */
package com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail

/**
 * 將傳入的清單更新至 bottomPartAdapter
 */
class UpdateRecommendListAction(
    private val activity: DaldeRexActivityV2,
    private val list: List<*>
) : () -> Unit {
    override fun invoke() {
        activity.bottomPartAdapter.submitList(list)
    }
}
