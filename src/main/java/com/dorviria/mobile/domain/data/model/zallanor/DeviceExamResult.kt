/*
 * Holds a device exam response: the four result fields override CommonResult's, and rtnData stays
 * null when no payload arrives.
 */
package com.dorviria.mobile.domain.data.model.zallanor

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class DeviceExamResult(
    override var resultCode: String? = "",
    override var resultException: String? = "",
    override var resultMessage: String? = "",
    override var success: Boolean? = false,
    val rtnData: DeviceExamData? = null,
): CommonResult()
