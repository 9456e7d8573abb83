/*
 * Observes payment request results as a NoOpObserver subclass; its onNext override discards each
 * BaseResult it receives.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.changhua.carpayment

import com.dorviria.mobile.domain.data.model.BaseResult
import app.net.NoOpObserver

/**
 * 支付結果請求處理器
 */
class PaymentResponseHandler : NoOpObserver<BaseResult>() {
    override fun onNext(responseData: BaseResult) {
        // The response is ignored
    }
}
