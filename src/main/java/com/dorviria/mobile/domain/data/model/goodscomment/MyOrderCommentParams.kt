/*
 * Holds the request for a customer's order comments, naming the ordered items; host defaults to
 * lowercase "app".
 */
package com.dorviria.mobile.domain.data.model.goodscomment

data class MyOrderCommentParams(
    val host: String? = "app",
    val custNo: String? = "",
    val dataList: List<Data>? = listOf(),
    val isReEdit: Boolean? = false
) {
    /**
     * Identifies one ordered item by order number, goods code and goods detail code.
     */
    data class Data(
        val orderNo: String? = "",
        val goodsCode: String? = "",
        val goodsDtCode: String? = ""
    )
}
