package com.dorviria.mobile.domain.data.model.live

import com.dorviria.mobile.domain.data.model.BaseResult

/**
 * 直播優惠資訊取得
 */

data class VideoPromotionsResponse (
    val rtnData: VideoPromotionsData? = null

) : BaseResult()
