/*
 * Holds mutable string fields, all with defaults, with host preset to "mobile" and only goodsCode
 * nullable.
 */
package com.dorviria.mobile.domain.data.model.search

data class GoodsTrackInfoParams(
    var host: String = "mobile",
    var isTrack: String = "",
    var goodsCode: String? = "",
    var custNo: String = "",
    var goodsDtCode: String = "",
    var CategoryCode: String = "",
    var expect_qty: String = ""
)
