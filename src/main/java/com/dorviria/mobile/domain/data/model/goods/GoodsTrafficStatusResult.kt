/*
 * Carries a goods traffic-status response: the four nullable result fields overridden from
 * CommonResult, plus an isGoodsTraffic string and an alert message.
 */
package com.dorviria.mobile.domain.data.model.goods

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class GoodsTrafficStatusResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    var isGoodsTraffic: String? = "",
    var alertMessage: String? = ""
) : CommonResult()
