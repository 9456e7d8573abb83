/*
 * Result of a brand track call: CommonResult's overridden status fields plus a track message and
 * brand and track totals, all nullable.
 */
package com.dorviria.mobile.domain.data.model.track.brand

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class AddTrackBrandResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    var trackMessage: String? = "",
    var totalBrandCount: Int? = 0,
    var totalTrackCount: Int? = 0
) : CommonResult()
