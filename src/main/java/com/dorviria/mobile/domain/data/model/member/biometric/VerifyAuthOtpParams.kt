/*
 * Request fields for verifying an OTP of a given type, all defaulting to empty.
 */
package com.dorviria.mobile.domain.data.model.member.biometric

data class VerifyAuthOtpParams(
    val custNo: String = "",
    val otp: String = "",
    val otpType: String = ""
)
