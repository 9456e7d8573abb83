package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

// Bound reference to the activity's search click handler.
class GoodsDetailSearchClickedReference(private val activity: GoodsDetailActivity) : () -> Unit {

    /**
     * Opens the search page on every call, with no guard of its own.
     */
    override fun invoke() {
        activity.openSearchPage()
    }
}
