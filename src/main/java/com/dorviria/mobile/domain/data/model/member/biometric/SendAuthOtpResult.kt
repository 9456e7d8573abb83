/*
 * Holds an OTP send response: the common result fields plus a nested payload that defaults to an
 * empty Data when it is not supplied.
 */
package com.dorviria.mobile.domain.data.model.member.biometric

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class SendAuthOtpResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    val rtnData: Data = Data()
) : CommonResult() {
    /**
     * The payload carries its own success flag, separate from the outer one.
     */
    data class Data(
        val success: Boolean? = false,
        val message: String? = "",
        val messageColor: String? = "",
        val phoneNumber: String? = "",
        val deviceName: String? = "",
        val debugOtp: String? = ""
    )
}
