package com.dorviria.mobile.domain.data.model.member.biometric

/**
 * Asks for the biometric binding state of this member on this device.
 */
data class BiometricBindingStateParams(
    val custNo: String = "",
    val deviceId: String = ""
)
