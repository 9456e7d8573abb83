package com.dorviria.mobile.domain.data.model.live

/**
 * 直播優惠資訊取得
 */
data class VideoPromotionsData(
    val promotionList: List<VideoPromotions>? = emptyList()
)
