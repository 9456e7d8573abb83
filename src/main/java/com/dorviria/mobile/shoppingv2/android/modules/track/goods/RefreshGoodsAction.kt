/*
 * Calls refreshGoods on the view model that activityViewModelOf returns for the fragment, each
 * time it runs.
 */
package com.dorviria.mobile.shoppingv2.android.modules.track.goods

internal class RefreshGoodsAction(
    private val fragment: TalleZoFragmentV3
) : () -> Unit {
    override fun invoke(): Unit = refreshGoods()

    private fun refreshGoods() {
        activityViewModelOf(fragment).refreshGoods()
    }
}
