/*
 * Adds a background color, picture, server timestamp and show start and end dates to the status
 * fields it overrides from CommonResult.
 */
package com.dorviria.mobile.domain.data.model.common

import java.util.Date

data class TitleResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    var bgColor: String? = "",
    var picture: String? = "",
    var serverTimestamp: Date? = null,
    var fsShowEndDate: Date? = null,
    var fsShowStartDate: Date? = null
) : CommonResult()
