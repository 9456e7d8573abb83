/*
 * Nullable request fields naming an order and goods item; host defaults to "app" and the rest to
 * empty strings.
 */
package com.dorviria.mobile.domain.data.model.goodscomment

data class MyOrderCommentStatusParams(
        val host: String? = "app",
        val custNo: String? = "",
        val orderNo: String? = "",
        val goodsCode: String? = "",
        val goodsDtCode: String? = ""
)
