/*
 * Result type that only overrides the four shared CommonResult status fields and adds no payload
 * of its own.
 */
package com.dorviria.mobile.domain.data.model.molog

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class LogCommonResult(
    override var success: Boolean?,
    override var resultCode: String?,
    override var resultMessage: String?,
    override var resultException: String?
) : CommonResult()
