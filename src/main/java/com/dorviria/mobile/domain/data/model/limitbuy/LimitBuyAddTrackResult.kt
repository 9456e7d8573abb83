package com.dorviria.mobile.domain.data.model.limitbuy

import com.dorviria.mobile.domain.data.model.common.CommonResult

/**
 * 加入追蹤結果
 */
data class LimitBuyAddTrackResult(
    override var success: Boolean? = false,

    override var resultCode: String? = "",

    override var resultMessage: String? = "",

    override var resultException: String? = "",

    ) : CommonResult()
