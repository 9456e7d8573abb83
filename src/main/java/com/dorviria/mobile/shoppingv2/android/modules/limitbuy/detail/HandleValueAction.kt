/*
 * Holds a string and passes it to activity.viewModel.handleValue each time it is invoked.
 */
package com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail

/**
 * 將傳入的字串交給 viewModel 處理
 */
class HandleValueAction(
    private val activity: DaldeRexActivityV2,
    private val value: String
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.handleValue(value)
    }
}
