/*
 * Groups an optional list of goods image strings with main and secondary text.
 */
package com.dorviria.mobile.domain.data.model.member.push

data class GoodsImageInfo (
    val goodsImg: List<String>? = null,
    val content: String? = "",
    val subContent: String? = ""
)
