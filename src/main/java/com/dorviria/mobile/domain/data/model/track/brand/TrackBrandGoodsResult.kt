/*
 * Holds a response whose data maps each string key to a list of goods entries, with each list
 * reporting whether fewer entries are loaded than its total count. It extends CommonResult, and
 * each constructor field has a non-null default.
 */
package com.dorviria.mobile.domain.data.model.track.brand

import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.CommonResult

data class TrackBrandGoodsResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    val resultData: MutableMap<String, GoodsList>? = hashMapOf()
): CommonResult() {

    data class GoodsList(
        val goodsList: MutableList<TalleZo>? = mutableListOf(),
        val noGoodsMessage: String? = "",
        val totalGoodsCount: Int? = 0
    ){
        /**
         * A null list or null count counts as zero, so 20 loaded of 45 total gives true, while 45
         * of 45 gives false.
         */
        val canLoadMore: Boolean get() = (goodsList?.size?:0) < (totalGoodsCount?:0)
    }

    data class TalleZo(
        val imgUrl: String? = "",
        val imgTagUrl: String?  = "",
        val onSaleDescription: String? = "",
        val isAdultLimit: Boolean? = false,
        val imgLongTagUrl: String? = "",
        val imgBottomTagUrl: String? = "",
        val action: ActionResult? = ActionResult()
    )

}
