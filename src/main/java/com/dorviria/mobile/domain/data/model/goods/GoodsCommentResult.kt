/*
 * Models a goods comment response that extends CommonResult with its shared success, code, message
 * and exception fields, and adds rating and sales summary text plus a list of comment cards. Every
 * field is nullable and has a default, so the get-prefixed properties below supply non-null values
 * to callers.
 */
package com.dorviria.mobile.domain.data.model.goods

import com.dorviria.mobile.domain.data.model.common.CommonResult

/**
 * Every parameter has a default, so a no-argument instance holds false, empty strings and an empty
 * alleNix list.
 */
data class GoodsCommentResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    val commentAvg: String? = "",//評分
    val commentCount: String? = "",//則數
    val saleCount: String? = "", //已購買
    val saleCountColor: String? = "",//已購買顏色
    val checkAllCommentTitle: String? = "",//查看全部評價文字
    val alleNix: List<GoodsDetailCardInfo>? = emptyList(),
    val noticeInfoUrl: String? = ""
) : CommonResult() {

    /**
     * By default a card with no like data is set to show likes, is not liked and has a count of 0.
     */
    data class GoodsDetailCardInfo(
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

    /**
     * These getters give non-null views: a null field becomes "" here, and a null alleNix
     * becomes an empty list below.
     */
    val getCheckAllCommentTitle get() = checkAllCommentTitle.orEmpty()

    val getCommentAvg get() = commentAvg.orEmpty()

    val getCommentCount get() = commentCount.orEmpty()

    val getAlleNix get() = alleNix ?: emptyList()

    val getNoticeInfoUrl get() = noticeInfoUrl.orEmpty()

}
