/*
 * Holds a single live code string, which cannot be null.
 */
package com.dorviria.mobile.domain.data.model.live

data class VideoDataPromotionsParams(
        val liveCode : String
)
