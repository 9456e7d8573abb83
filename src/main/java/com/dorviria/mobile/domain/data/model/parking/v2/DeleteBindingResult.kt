/*
 * A response that carries only the four CommonResult fields, overridden as mutable nullable values
 * defaulting to empty or false, with no payload.
 */
package com.dorviria.mobile.domain.data.model.parking.v2

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class DeleteBindingResult(
    override var resultCode: String? = "",
    override var resultException: String? = "",
    override var resultMessage: String? = "",
    override var success: Boolean? = false,
): CommonResult()
