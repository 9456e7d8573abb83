/*
 * A response envelope with a success flag, codes and a nested type/message result; unlike the
 * status result, it does not extend BaseResult.
 */
package com.dorviria.mobile.domain.data.model.goodscomment

data class ReviewGoodsResult(
        val success: Boolean? = false,
        val resultCode: String? = "",
        val resultMessage: String? = "",
        val resultException: String? = "",
        val result: Result? = Result()
) {
    data class Result(
            val type: String? = "",
            val message: String? = ""
    )
}
