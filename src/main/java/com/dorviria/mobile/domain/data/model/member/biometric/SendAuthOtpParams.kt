package com.dorviria.mobile.domain.data.model.member.biometric

/**
 * Sends a one-time password to the member through the channel ("sms" or "push"). checkoutInfo is
 * only given for the push channel.
 */
data class SendAuthOtpParams(
    val custNo: String = "",
    val deviceId: String = "",
    val deviceName: String = "",
    val channel: String = "",
    val checkoutInfo: String = "",
    val resend: Boolean = false
)
