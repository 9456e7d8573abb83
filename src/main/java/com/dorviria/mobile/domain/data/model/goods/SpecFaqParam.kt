/*
 * Request parameter pairing a goodsCode with a host that defaults to "mobile".
 */
package com.dorviria.mobile.domain.data.model.goods

data class SpecFaqParam(
    val data: Data,
    val host: String = "mobile"
) {
    data class Data(
        val goodsCode: String
    )
}
