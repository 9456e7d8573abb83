/*
 * Observes a sale-notify switch response and forwards it to a callback only when it reports
 * success.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsSaleNotifySwitch
import app.net.NoOpObserver

class SaleNotifySwitchCallback(
    private val callback: (GoodsSaleNotifySwitch) -> Unit
) : NoOpObserver<GoodsSaleNotifySwitch>() {
    override fun onNext(t: GoodsSaleNotifySwitch) {
        onSaleNotifySwitch(t)
    }
    fun onSaleNotifySwitch(t: GoodsSaleNotifySwitch) {
        // A success value of false or null drops the response with no other effect.
        if (t.success == true) {
            callback.invoke(t)
        }
    }
}
