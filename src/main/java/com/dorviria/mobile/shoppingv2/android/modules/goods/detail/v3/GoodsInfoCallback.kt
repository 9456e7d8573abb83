/*
 * Receives the goods-info response for a fragment and decides what to show next. Both the error
 * path and the result path dismiss the host activity's loading dialog when it is a
 * BaseDrawerActivity. A failed request or a rejected result shows the sold-out message. A valid
 * result either opens the adult-limit screen or launches the purchase dialog in add-to-cart mode.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.content.Intent
import androidx.fragment.app.Fragment
import app.base.BaseDrawerActivity
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoResult
import com.dorviria.mobile.shoppingv2.android.modules.adultlimit.AdultLimitActivityV2 as AdultLimitActivity
import com.dorviria.module.base.R
import app.core.AppConfig
import app.net.NoOpObserver
import app.common.result.ApiResultHandler
import app.text.ConfirmDialogBuilder

class GoodsInfoCallback(
    private val fragment: Fragment,
    private val pageCode: String
) : NoOpObserver<GoodsInfoResult>() {
    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        // Returns before any UI work unless the fragment's H1 check passes.
        if (!fragment.H1()) return
        (fragment.N0() as? BaseDrawerActivity)?.dismissLoadingDialog()
        // If the fragment has no context, the method returns without showing the message.
        ConfirmDialogBuilder(fragment.context ?: return)
            .setMessage(com.dorviria.mobile.shoppingv2.android.R.string.hotsale_sold_out_message)
            .addCloseButton(R.string.text_sure)
            .show()
    }
    override fun onNext(t: GoodsInfoResult) {
        handleGoodsInfo(t)
    }
    fun handleGoodsInfo(t: GoodsInfoResult) {
        if (!fragment.H1()) return
        (fragment.N0() as? BaseDrawerActivity)?.dismissLoadingDialog()
        // A false result from the handler shows the sold-out message and stops.
        if (!ApiResultHandler.handleResult(fragment.context, t, false)) {
            ConfirmDialogBuilder(fragment.context ?: return)
                .setMessage(com.dorviria.mobile.shoppingv2.android.R.string.hotsale_sold_out_message)
                .addCloseButton(R.string.text_sure)
                .show()
            return
        }
        // A response without goods data ends the method silently.
        val data = t.rtnGoodsData ?: return
        // Goods flagged adult-limited open the limit activity instead of the dialog, but only when
        // AppConfig.isLogEnabled is false.
        if (data.isAdultLimit == true && !AppConfig.isLogEnabled) {
            fragment.startActivity(Intent(fragment.context, AdultLimitActivity::class.java).apply {
                putExtra("view_path", 3)
            })
            return
        }
        // The dialog is shown through the fragment's child fragment manager and carries the page
        // code this callback was created with.
        PurchaseDialog.launch(
            action = PurchaseDialog.PurchaseAction.ADD_TO_CART,
            data = PurchaseData.from(data),
            pageCode = pageCode
        ).showDialog(fragment.childFragmentManager)
    }
}
