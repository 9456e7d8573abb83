/*
 * Describes one live message: its type code, color, emoji number, online count, optional promoted
 * goods and customer number, with nullable fields defaulting to empty strings or null.
 */
package com.dorviria.mobile.domain.data.model.live

data class RawDataMessage(
    var messageType: String? = "",
    var messageColor: String? = "",
    var emojiNumber: String? = "",
    var onLineCount: String? = "",
    var goodsPromote: GoodsPromote? = null,
    val custNo: String? = ""
) {
    /**
     * Seven string codes, "1" through "7", name the live message kinds.
     */
    companion object {
        const val COMMON_MESSAGE = "1"
        const val SHARE_MESSAGE = "2"
        const val PURCHASE_MESSAGE = "3"
        const val LEADING_PURCHASE_MESSAGE = "4"
        const val LIKE_MESSAGE = "5"
        const val REFRESH_GOODS_MESSAGE = "6"
        const val SHARE_LINK_CLICKED_MESSAGE = "7"
    }
}
