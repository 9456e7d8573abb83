/*
 * Models the result of a tracked-goods query: status fields plus an RtnData payload with counts,
 * lists, goods and filter options, where each Lists entry nests its own goods. Every property is
 * nullable yet has a non-null default, so a no-argument instance holds empty strings, zeros and
 * empty lists.
 */
package com.dorviria.mobile.domain.data.model.track

import com.dorviria.mobile.domain.data.model.commonFilter.RespFilterData

/**
 * 追蹤商品二版回傳物件
 */
data class TrackListResultV2(
    val success: Boolean? = false,
    val resultCode: String? = "",
    val resultMessage: String? = "",
    val resultException: String? = "",
    val rtnData: RtnData? = RtnData()
) {
    /**
     * Goods appear both here and inside each Lists entry.
     */
    data class RtnData(
        val totalRowCount: Int? = 0,// 追蹤清單與監測清單總記錄筆數
        val totalGoodsCount: Int? = 0,// 追蹤清單內商品總件數(不含監測)
        val limitGoodsCount: Int? = 0,// 追蹤清單內商品上限件數
        val totalFilteredTrackCount: Int? = 0, // 不含Filter的追蹤清單內商品總件數
        val mode: String? = "",
        val lists: List<Lists>? = emptyList(),
        val goods: List<TrackListGoods>? = emptyList(),
        val filterData: List<RespFilterData>? = emptyList(),
        val allGoodsCodeFilter: List<String>? = emptyList()
    ) {
        /**
         * Pairs goods with paging state; only name defaults to a non-empty string.
         */
        data class Lists(
            val id: String? = "",
            val name: String? = "\u9810\u8a2d\u6e05\u55ae",
            val goodsCount: Int? = 0,
            val isDefault: Boolean? = false,
            val totalPage: Int? = 0,
            val currentPage: Int? = 0,
            val goods: List<TrackListGoods>? = emptyList()
        )
    }
}
