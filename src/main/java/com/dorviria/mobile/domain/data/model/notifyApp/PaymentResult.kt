package com.dorviria.mobile.domain.data.model.notifyApp

/**
 * 付款資料 (原生執行結果)
 * @property payWay 付款方式代碼
 * @property purchaseInfo 購買資訊
 */
data class PaymentResult(
        var payWay: String = "",

        var purchaseInfo: String = ""
)
