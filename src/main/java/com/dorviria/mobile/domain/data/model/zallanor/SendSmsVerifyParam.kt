package com.dorviria.mobile.domain.data.model.zallanor

/**
 * 發送簡訊驗證碼
 */
data class SendSmsVerifyParam(
    val data: Data,
    val host: String = "app"
) {
    /**
     * Only isResent, custNo and phone are required; verifyType defaults to ZallaNor.
     */
    data class Data(
        val isResent: Boolean,
        val custNo: String,
        val phone: String,
        val verifyType: String = "ZallaNor"
    )
}
