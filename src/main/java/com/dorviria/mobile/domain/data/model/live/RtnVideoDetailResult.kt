/*
 * Wraps a video detail payload in the shared result shape.
 */
package com.dorviria.mobile.domain.data.model.live

import com.dorviria.mobile.domain.data.model.common.CommonResult

/**
 * Overrides CommonResult's four status fields with defaults; rtnData stays null until a payload is
 * set.
 */
data class RtnVideoDetailResult(
        override var success: Boolean? = false,
        override var resultCode: String? = "",
        override var resultMessage: String? = "",
        override var resultException: String? = "",
        var rtnData: VideoDetailResult? = null

) :
        CommonResult()
