/*
 * Holds one video entry, with every field nullable or given a default, and getters that turn
 * nullable fields into non-null values. The type field goes through GoodsVideoTypeJsonAdapter. A
 * missing id defaults to a random UUID's high bits ANDed with Long.MAX_VALUE, which clears the
 * sign bit, so the id is never negative.
 */
package com.dorviria.mobile.domain.data.model.goods.video

import java.util.UUID
import com.google.gson.annotations.JsonAdapter
/**
 * 取得更多影音資料模型
 *
 * @property likeCount likeCount < 1時需隱藏愛心按鈕
 * @property isLike 用來區別影音是否已經按讚過了
 * */
data class GoodsVideo(

    val id: Long = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE,

    @JsonAdapter(GoodsVideoTypeJsonAdapter::class)
    val type: GoodsVideoType = GoodsOfVideo,

    val value: String? = null,

    val linkUrl: String? = null,

    val youtubeId: String? = null,

    val likeCount: Int? = null,

    val isLike: Boolean? = null,

    val isTracked: Boolean? = null,

    val videoImageUrl: String? = null,
    val goodsImageUrl: String? = null,

    val title: String? = null,

    val subtitle: String? = null,

    val subtitleSuffix: String? = null,

    val buttonTitle: String? = null,

    val mdiv: String? = null

) {

    /** ev_value，基本上是"品號"或"活動"字眼 */
    val getEvValue: String get() = if (type == GoodsOfVideo) "品號" else "活動"

    /**
     * A null mdiv yields an empty string, so callers never handle null.
     */
    val getMdiv: String get() = mdiv ?: ""

    /** likeCount < 1時需隱藏愛心按鈕。 */
    val hasLikes: Boolean get() = (likeCount ?: 0) > 0

}
