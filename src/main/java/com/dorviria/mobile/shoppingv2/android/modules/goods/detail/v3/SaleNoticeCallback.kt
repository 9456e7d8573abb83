/*
 * Forwards a sale-notify switch result to the purchase dialog, always tagged with the on-sale
 * notice status.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsSaleNotifySwitch

class SaleNoticeCallback(
    private val dialog: PurchaseDialog
) : (GoodsSaleNotifySwitch) -> Unit {

    override operator fun invoke(result: GoodsSaleNotifySwitch) {
        PurchaseDialog.applySaleNotifyResult(dialog, result, StockNoticeStatus.ON_SALE_NOTICE)
    }
}
