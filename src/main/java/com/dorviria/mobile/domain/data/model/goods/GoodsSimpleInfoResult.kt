/*
 * Carries a goods lookup response: the status fields overridden from CommonResult, plus one
 * optional goods payload.
 */
package com.dorviria.mobile.domain.data.model.goods

import com.dorviria.mobile.domain.data.model.common.CommonResult
import com.dorviria.mobile.domain.data.model.common.GoodsResult

/**
 * Every field has a default, so the class can be built with no arguments.
 */
data class GoodsSimpleInfoResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    var goods: GoodsResult? = null
) : CommonResult()
