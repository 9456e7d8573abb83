/*
 * Models one push message: display text and icon styling, an action, a type read through
 * NotificationTypeAdapter, and flags derived from goods images and the banner URL.
 */
package com.dorviria.mobile.domain.data.model.member.push

import com.dorviria.mobile.domain.data.model.common.ActionResult
import utils.hasContent
import com.google.gson.annotations.JsonAdapter
import java.util.UUID

data class MsgList(
    val message: String? = "",
    val title: String? = "",
    val msgId: String? = "",
    val pushTime: String? = "",
    var imgUrl: String? = "",
    val iconText: String? = "",
    val iconColor: String? = "",
    val iconTextColor: String? = "",
    val action: ActionResult? = ActionResult(),
    @JsonAdapter(NotificationTypeAdapter::class) val msgType: NotificationType = NotificationType.Unknown,
    val isCheck: Boolean? = false,
    val goodsImgInfo: GoodsImageInfo? = null,
    val id: String = UUID.randomUUID().toString()
) {
    val hasGoodsImages: Boolean
        get() {
            // False when goodsImgInfo or goodsImg is null, not only when goodsImg is empty.
            val result = goodsImgInfo?.goodsImg?.isNotEmpty() ?: false
            return result
        }

    val hasBanner: Boolean
        get() = imgUrl.hasContent()

}
