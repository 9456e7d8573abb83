/*
 * Has the same fields as ClickAdGoodsParams except clickType, so it describes a goods exposure
 * without any click kind; siteId again defaults to "app" and the rest are mutable.
 */
package com.dorviria.mobile.domain.data.model.search.adplatform

data class ExposureAdGoodsParams(
    val siteId: String = "app",
    var adType: String? = "",
    var goodsCode: String? = "",
    var searchKeyWord: String? = "",
    var adKeyword: String? = "",
    var adOrderNo: String? = "",
    var eventTime: Long? = 0L,
    var displayType: String? = "",
    var curPageNum: String? = "",
    var sortingId: Long? = 0L,
    var custNo: String? = ""
)
