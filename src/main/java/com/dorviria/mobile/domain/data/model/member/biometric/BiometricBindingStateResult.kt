package com.dorviria.mobile.domain.data.model.member.biometric

import com.dorviria.mobile.domain.data.model.common.CommonResult

/**
 * The biometric binding state of the device (e.g. "pushOnly"); null when the server sends none.
 */
data class BiometricBindingStateResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    val bindingState: String? = ""
) : CommonResult()
