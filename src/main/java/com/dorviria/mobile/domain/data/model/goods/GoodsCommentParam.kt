/*
 * Carries the goods comment request fields, with host defaulting to "app".
 */
package com.dorviria.mobile.domain.data.model.goods

data class GoodsCommentParam(
    val host: String? = "app",
    val goodsCode: String? = "",
    val custNo: String? = "",
)
