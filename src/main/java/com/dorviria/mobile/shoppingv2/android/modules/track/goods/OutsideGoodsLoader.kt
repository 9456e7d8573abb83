/*
 * Forwards a code and page number to TrackViewModelV3.loadListPage, so list paging can be passed
 * around as a plain two-argument callback.
 */
package com.dorviria.mobile.shoppingv2.android.modules.track.goods

internal class OutsideGoodsLoader(
    private val viewModel: TrackViewModelV3
) : (String, Int) -> Unit {
    override fun invoke(code: String, page: Int) = fetchOutsideGoods(code, page)

    private fun fetchOutsideGoods(code: String, page: Int) {
        viewModel.loadListPage(code, page)
    }
}
