/*
 * Request values for setting a customer's like state on a goods comment.
 */
package com.dorviria.mobile.domain.data.model.goods

data class GoodsCommentLikeParam(
    val host:String = "app",
    val commentId:String = "",
    val goodsCode:String = "",
    val custNo:String = "",
    val isLike:Boolean = false
)
