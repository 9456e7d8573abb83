/*
 * Holds a response envelope of code, message, exception text and success flag around a nested
 * record of stock, tracking flags, sale time, payment text and makeup, live and next-live details.
 */
package com.dorviria.mobile.domain.data.model.goods.goodsinfo.v5

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData

/**
 * Fields are nullable but defaulted: omitted ones start as empty text, false, zero or null, while
 * rtnGoodsData starts as an all-default Result.
 */
data class RealTimeInfoResult(
    val rtnGoodsData: Result? = Result(),
    val resultCode: String? = "",
    val resultException: String? = "",
    val resultMessage: String? = "",
    val success: Boolean? = false,
) {
    data class Result(
        val canTipStock: String? = "",
        val goodsStock: String? = "",
        val isTracked: Boolean? = false,
        val isBrandTracked: Boolean? = false,
        val isPublishingHouseTracked: Boolean? = false,
        val onSaleTimestamp: Long? = 0,
        val goodsPaymentDescription: String? = "",
        val makeupInfo: GoodsInfoRtnGoodsData.MakeupInfo? = null,
        val liveInfo: GoodsInfoRtnGoodsData.LiveInfo? = null,
        val nextLiveInfo: GoodsInfoRtnGoodsData.NextLiveInfo? = null,
    )
}
