/*
 * Immutable request holder; columnType and goodsCodes have no defaults and must be given.
 */
package com.dorviria.mobile.domain.data.model.v2

data class InstantGoodsStatusParam(
    val columnType: String,
    val priceDescrip: Boolean = true,
    val implementTypes: List<String> = InstantGoodsType.TypePriceImgTag.getTypeList(),
    val goodsCodes: List<String>
)
