/*
 * Models one page of goods comments, with an optional rating header and filter list, as a
 * BaseResult. Every field is nullable with a default, so any may be left out when the object is
 * built. Filters and ScoreInfo add get-prefixed properties that turn null into an empty string or
 * false.
 */
package com.dorviria.mobile.domain.data.model.goods

import com.dorviria.mobile.domain.data.model.BaseResult

data class GoodsCommentListResult(
    val maxPage: Int = 0,
    val goodsHeaderInfo: GoodsHeaderInfo? = null,
    val filterList: List<Filters>? = emptyList(),
    val goodsCommentList: List<GoodsComment>? = emptyList(),
) : BaseResult() {

    data class Filters(
        val type: String? = "",
        val count: String? = "",
        val isHighlighted: Boolean? = false,
    ) {
        val getCount: String get() = this.count ?: ""
        val getHighlighted: Boolean get() = this.isHighlighted ?: false
        val getType: String get() = this.type ?: ""
    }

    /**
     * These header fields have no null-collapsing getters, so callers must handle null themselves.
     */
    data class GoodsHeaderInfo(
        val headerImageUrl: String? = "",
        val commentAvg: String? = "",
        val commentAvgColor: String? = "",
        val commentCount: String? = "",
        val scoreInfo: List<ScoreInfo>? = emptyList(),
    )

    data class ScoreInfo(
        val title: String? = "",
        val value: String? = "",
    ) {
        val getTitle: String get() = this.title ?: ""
        val getValue: String get() = this.value ?: ""
    }

    /**
     * Built without like fields, a comment has isShowLike true, isLike false and likeCount 0.
     */
    data class GoodsComment(
        val customName: String? = "",
        val date: String? = "",
        val goodsType: String? = "",
        val score: String? = "",
        val comment: String? = "",
        val videoThumbnailImg: String? = "",
        val videoUrl: String? = "",
        val imageUrlList: List<String>? = emptyList(),
        val replyDate: String? = "",
        val replyContent: String? = "",
        val isLike: Boolean? = false,
        val isShowLike: Boolean? = true,
        val likeCount: Int? = 0,
        val commentId: String? = "",
    )
}
