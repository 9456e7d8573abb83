/*
 * Holds the result of a request about a customer's comment on an ordered item. It carries status
 * fields, the goods, any earlier comment with its reply, notices and an edit mode string. Every
 * field is nullable but has a non-null default, so a parsed object lacking a key still holds a
 * value.
 */
package com.dorviria.mobile.domain.data.model.goodscomment

data class MyOrderCommentResult(
    val success: Boolean?=false,
    val resultCode: String?="",
    val resultMessage: String?="",
    val resultException: String?="",
    val isCommented: Boolean?=false, // 是否已進行評論
    val hintText: String?="",
    val hintTextColor: String?="",
    val hintUrl: String?="",
    val goodsInfo: GoodsInfo?= GoodsInfo(),
    val commentInfo: CommentInfo?= CommentInfo(),
    val noticeInfoListV2: List<NoticeInfo>?= emptyList(),
    val inputHint: String?="",
    val editMode: String?="", // 編輯模式，對應 EditMode 的 value
) {
    // EditMode 取得 editMode
    val editModeEnum: EditMode
        get() = EditMode.values().firstOrNull { it.value == editMode } ?: EditMode.NON


    data class GoodsInfo(
        val goodsName: String?="",
        val imgUrl: String?="",
        val goodsType:String?="",
    )

    data class CommentInfo(
        val starsList: List<Stars>?= emptyList(), // 評論星星列表
        val comment: String?="", // 先前評論內容
        val commentDate: String?="", //評論日期
        val videoThumbnailImg: String?="", // 影片縮圖
        val videoUrl: String?="", // 評論之影片連結
        val imgUrlList: List<String>?= emptyList(), // 評論之圖片連結
        val reply: String?="", // 回覆內容
        val replyDate: String?="", // 回覆日期
    ) {
        /**
         * One rating with its type label, whose stars default to 0.
         */
        data class Stars(
            val type: String?="",
            val stars: Int?=0,
        )
    }

    data class NoticeInfo(
        val content: String?="",
        val url: String?="",
        val highlightedWord: String?="",
    ) {
        /**
         * These getters turn a null field into an empty string, so callers need no null checks.
         */
        val getContent: String get() = content ?: ""
        val getHighlightedWord: String get() = highlightedWord ?: ""
        val getUrl: String get() = url ?: ""
    }

    /**
     * editModeEnum matches editMode against value, and a null or unmatched string such as "x"
     * falls back to NON.
     */
    enum class EditMode(val value: String) {
        NON(""),
        EDIT("編輯"),
        ALREADY_DONE("已編輯"),
    }
}
