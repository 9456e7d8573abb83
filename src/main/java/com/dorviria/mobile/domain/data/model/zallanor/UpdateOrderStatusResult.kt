/*
 * Result that carries only the four CommonResult status fields, overridden with empty-string and
 * false defaults, and no payload.
 */
package com.dorviria.mobile.domain.data.model.zallanor

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class UpdateOrderStatusResult(
    override var resultCode: String? = "",
    override var resultException: String? = "",
    override var resultMessage: String? = "",
    override var success: Boolean? = false
) : CommonResult()
