/*
 * Wraps a live code in VideoDataPromotionsParams, and create builds that nested data from the code
 * alone.
 */
package com.dorviria.mobile.domain.data.model.live

data class VideoPromotionsParams(
    val data: VideoDataPromotionsParams
) {
    companion object {
        fun create(liveCode: String): VideoPromotionsParams {
            return VideoPromotionsParams(
                data = VideoDataPromotionsParams(liveCode)
            )
        }
    }
}
