package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import permission.PermissionRequest

internal class ShowPurchaseAction(
    private val fragment: GoodsDetailFragment
) : ()-> Unit {
    override fun invoke() {
        GoodsDetailFragment.getPermissionRequest(fragment).request(fragment, object : PermissionRequest.Callback {
            override fun onGranted() {
                // Loading is set before the dialog opens in ADD_TO_CART mode; this runs only once
                // the camera is allowed.
                fragment.showLoading()
                GoodsDetailFragment.openPurchaseDialog(fragment, PurchaseDialog.PurchaseAction.ADD_TO_CART)
            }
        })
    }
}
