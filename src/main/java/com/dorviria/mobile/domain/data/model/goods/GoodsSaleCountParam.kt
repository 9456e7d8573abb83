/*
 * A request payload pairing goods codes with a host string that defaults to "App".
 */
package com.dorviria.mobile.domain.data.model.goods

data class GoodsSaleCountParam(
    val goodsCode: List<String>,
    val host: String = "App"
)
