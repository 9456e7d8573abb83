/*
 * Models an OTP verification reply: status fields overridden from CommonResult, plus a nested
 * payload with the verification outcome.
 */
package com.dorviria.mobile.domain.data.model.member.biometric

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class VerifyAuthOtpResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    val rtnData: Data = Data()
) : CommonResult() {
    /**
     * A default-built payload reports failure with empty message and colour strings.
     */
    data class Data(
        val success: Boolean? = false,
        val errorMessage: String? = "",
        val messageColor: String? = ""
    )
}
