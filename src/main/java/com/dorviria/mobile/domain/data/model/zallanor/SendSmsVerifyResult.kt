/*
 * Carries a response that overrides the CommonResult status fields with empty-string or false
 * defaults and adds an rtnData payload, which defaults to a non-null empty ResultData.
 */
package com.dorviria.mobile.domain.data.model.zallanor

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class SendSmsVerifyResult(
    override var resultCode: String? = "",
    override var resultException: String? = "",
    override var resultMessage: String? = "",
    override var success: Boolean? = false,
    val rtnData: ResultData? = ResultData()
) : CommonResult() {
    /**
     * The nested success flag is non-null and separate from the outer nullable one.
     */
    data class ResultData(
        val success: Boolean = false,
        val errorMessage: String? = null,
        val messageColor: String? = null,
        val test_code: String? = null
    )
}
