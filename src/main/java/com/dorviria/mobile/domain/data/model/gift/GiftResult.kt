/*
 * Models a paged list of gifts with status fields, current and last page numbers, and gifts that
 * each hold a title, date, action and goods entries.
 */
package com.dorviria.mobile.domain.data.model.gift

import com.dorviria.mobile.domain.data.model.common.ActionResult

data class GiftResult(
    val success: Boolean? = false,
    val resultCode: String? = "",
    val resultMessage: String? = "",
    val resultException: String? = "",
    val currentPage: Int? = 0,
    val maxPage: Int? = 0,
    val gifts: List<Gift>? = emptyList()
) {
    /**
     * By default, goodsInfos holds one blank GoodsInfo rather than being empty.
     */
    data class Gift(
        val title: String? = "",
        val date: String? = "",
        val action: ActionResult? = ActionResult(),
        val goodsInfos: List<GoodsInfo>? = listOf(GoodsInfo()),
        val isNewGift : Boolean? = false
    ) {
        data class GoodsInfo(
            val goodsImage: String? = "",
            val goodsName: String? = "",
            val goodsSpec: String? = "",
            val goodsCount: String? = ""
        )
    }
}
