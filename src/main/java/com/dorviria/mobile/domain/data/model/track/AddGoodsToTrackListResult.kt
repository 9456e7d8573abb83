/*
 * Response envelope with a success flag, result code, message and exception text, plus rtnData
 * holding an add flag and separate failure counts for goods and lists.
 */
package com.dorviria.mobile.domain.data.model.track

data class AddGoodsToTrackListResult(
    val success: Boolean? = false,
    val resultCode: String? = "",
    val resultMessage: String? = "",
    val resultException: String? = "",
    val rtnData: RtnData? = RtnData()
) {
    data class RtnData(
        val isAddSuccess: Boolean? = false,
        val goodsFailAmount: Int? = 0,
        val listFailAmount: Int? = 0
    )
}
