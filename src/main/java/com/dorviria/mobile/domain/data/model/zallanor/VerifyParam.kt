package com.dorviria.mobile.domain.data.model.zallanor

/**
 * 驗證碼送出
 */
data class VerifyParam(
    val host: String = "app",
    val data: Data = Data()
) {
    /**
     * All fields default to empty except verifyType, fixed to "ZallaNor".
     */
    data class Data(
        val custNo: String = "",
        val phone: String = "",
        val code: String = "",
        val verifyType: String = "ZallaNor",
    )
}
