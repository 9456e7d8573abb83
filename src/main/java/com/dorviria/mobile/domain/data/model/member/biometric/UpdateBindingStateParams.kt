/*
 * Request fields for updating a device's binding state, all defaulting to empty.
 */
package com.dorviria.mobile.domain.data.model.member.biometric

data class UpdateBindingStateParams(
    val custNo: String = "",
    val deviceId: String = "",
    val deviceName: String = "",
    val bindingState: String = ""
)
