/*
 * Response envelope whose payload is a GoodsTrackInfoResult.
 */
package com.dorviria.mobile.domain.data.model.track

import com.dorviria.mobile.domain.data.model.search.GoodsTrackInfoResult

import com.google.gson.annotations.SerializedName

data class SetGoodsTrackInfoResultV2(
    val success: Boolean? = false,
    val resultCode: String? = "",
    val resultMessage: String? = "",
    val resultException: String? = "",
    @field:SerializedName("rtnData")
    val goodsTrackInfo: GoodsTrackInfoResult? = GoodsTrackInfoResult()
)
