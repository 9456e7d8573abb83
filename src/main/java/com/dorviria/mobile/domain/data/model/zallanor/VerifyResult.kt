/*
 * Holds the response to a submitted verification code. rtnData has its own success flag and error
 * text, separate from the inherited outer success.
 */
package com.dorviria.mobile.domain.data.model.zallanor

import com.dorviria.mobile.domain.data.model.common.CommonResult

/**
 * 驗證碼送出
 */
data class VerifyResult(
    override var resultCode: String? = "",
    override var resultException: String? = "",
    override var resultMessage: String? = "",
    override var success: Boolean? = false,
    val rtnData: ResultData? = ResultData()
) : CommonResult() {
    /**
     * Only messageColor may be null, and it defaults to null.
     */
    data class ResultData(
        val success: Boolean = false,
        val errorMessage: String = "",
        val messageColor: String? = null,
    )
}
