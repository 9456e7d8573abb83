/*
 * Result model that adds an alert title and message to the success, code, message and exception
 * fields it overrides from CommonResult.
 */
package com.dorviria.mobile.domain.data.model.goods.goodsinfo.result

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class GoodsSaleNotifySwitch(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",

    val alertTitle: String? = "",
    val alertMessage: String? = ""
) : CommonResult()
