/*
 * Response model that adds, to the shared CommonResult fields, a nullable map from string keys to
 * InstantGoods entries.
 */
package com.dorviria.mobile.domain.data.model.v2

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class InstantGoodsStatusResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    val rtnGoods: Map<String,InstantGoods>? = null
) : CommonResult() {
    /**
     * Fields default to empty values but stay nullable, so readers must still handle null.
     */
    data class InstantGoods(
            val imgTagUrl: String? = "",
            val adPriceString: List<String>? = emptyList(),
            val marketPrice: String? = "",
            val imgLongTagUrl:String? = "",
            val imgBottomTagUrl:String? = ""
    )
}
