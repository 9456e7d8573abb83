/*
 * Holds the result of a limit-buy remove-track request, using only the four result fields it
 * overrides from CommonResult.
 */
package com.dorviria.mobile.domain.data.model.limitbuy

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class LimitBuyRemoveTrackResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = ""
) : CommonResult()
