/*
 * Wraps a single optional goods code, which is null unless supplied.
 */
package com.dorviria.mobile.domain.data.model.live

data class HighLightedGoods(
    val goodsCode: String? = null
)
