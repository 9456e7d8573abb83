/*
 * Result of the card-binding request, overriding CommonResult's four result fields with empty or
 * false defaults.
 */
package com.dorviria.mobile.domain.data.model.parking.v2

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class ApplyCreditCardBindingResult(
    override var resultCode: String? = "",
    override var resultException: String? = "",
    override var resultMessage: String? = "",
    override var success: Boolean? = false
) : CommonResult()
