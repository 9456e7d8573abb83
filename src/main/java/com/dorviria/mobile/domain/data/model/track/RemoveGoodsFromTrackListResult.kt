/*
 * Response envelope for a removal, with rtnData.isRemoveSuccess held apart from the top-level
 * success flag.
 */
package com.dorviria.mobile.domain.data.model.track

data class RemoveGoodsFromTrackListResult(
    val success: Boolean? = false,
    val resultCode: String? = "",
    val resultMessage: String? = "",
    val resultException: String? = "",
    val rtnData: RtnData? = RtnData()
) {
    data class RtnData(
        val isRemoveSuccess: Boolean? = false
    )
}
