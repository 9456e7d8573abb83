/*
 * Carries a device report call's outcome; every field defaults to empty or false, so it can be
 * built without arguments.
 */
package com.dorviria.mobile.domain.data.model.zallanor

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class DeviceReportResult(
    override var resultCode: String? = "",
    override var resultException: String? = "",
    override var resultMessage: String? = "",
    override var success: Boolean? = false,
) : CommonResult()
