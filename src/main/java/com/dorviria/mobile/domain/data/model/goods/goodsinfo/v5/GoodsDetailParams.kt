/*
 * Goods-detail request parameters nested under data; every field has a default, imgType "webp" and
 * isShowDely true, while addressData and hour are var and can be reassigned after construction.
 */
package com.dorviria.mobile.domain.data.model.goods.goodsinfo.v5

import com.dorviria.mobile.domain.data.model.galveria.AddressSearchData

data class GoodsDetailParams(
    val data: Data? = Data()
) {
    data class Data(
        var addressData: AddressSearchData? = AddressSearchData(),
        val categoryCode: String? = "",
        val fgDiscount: Boolean? = false,
        val goodsCode: String? = "",
        var hour: String? = "",
        val imgType: String? = "webp",
        val isShowDely: Boolean? = true,
        val simOrderYn: String? = "",
        val tag: String? = "",
        val sourcePage: String? = ""
    )
}
