package com.dorviria.mobile.domain.data.model.notifyApp

/**
 * (原生執行結果) 驗證付款參數是否正確
 */
data class PaymentDataValidationResult(
        var success: String = "0"
)
