/*
 * Redeem response holding CommonResult's four overridden status fields, defaulting to empty
 * strings or false, plus a nullable result string.
 */
package com.dorviria.mobile.domain.data.model.point

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class RedeemResult(
    override var resultCode: String? = "",
    override var resultException: String? = "",
    override var resultMessage: String? = "",
    override var success: Boolean? = false,
    val result: String? = ""
) : CommonResult() {

}
