/*
 * Request body for liking or unliking a video; host defaults to "mobile".
 */
package com.dorviria.mobile.domain.data.model.goods.video

import com.google.gson.annotations.JsonAdapter
data class GoodsVideoLikeParameter(

    @JsonAdapter(GoodsVideoTypeJsonAdapter::class)
    val type: GoodsVideoType,
    val value: String,
    val isLike: Boolean,
    val host: String = "mobile",

)
