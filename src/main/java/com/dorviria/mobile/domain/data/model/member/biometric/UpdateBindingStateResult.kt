/*
 * Binding-state update response with only the common result fields: success defaults to false and
 * the text fields default to empty strings.
 */
package com.dorviria.mobile.domain.data.model.member.biometric

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class UpdateBindingStateResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = ""
) : CommonResult()
