/*
 * Response model carrying the CommonResult status fields plus a limitBuyItem list, where each item
 * nests goods holding a code and price strings.
 */
package com.dorviria.mobile.domain.data.model.molog

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class LogListV2(
    val limitBuyItem: List<Item>? = emptyList(),
    override var success: Boolean?,
    override var resultCode: String?,
    override var resultMessage: String?,
    override var resultException: String?
) : CommonResult() {

    data class Item(
        val goods: Goods? = Goods()
    ) {
        data class Goods(
            val goodsCode: String? = "",
            val strPrice: StrPrice? = StrPrice()
        ) {
            data class StrPrice(
                val strOriginalPrice: String? = "",
                val strPromoPrice: String? = ""
            )
        }
    }
}
