/*
 * Models an order detail response: the four inherited status fields plus rtnData, which pairs
 * order and logistics types from other results with a nested Delivery.
 */
package com.dorviria.mobile.domain.data.model.zallanor

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class GetOrderDetailResult(
    override var resultCode: String? = "",
    override var resultException: String? = "",
    override var resultMessage: String? = "",
    override var success: Boolean? = false,
    val rtnData: ResultData? = ResultData()
) : CommonResult() {
    /**
     * Every property defaults to an empty string or empty instance, so ResultData() needs no
     * arguments.
     */
    data class ResultData(
        val logisticsInfo: OrderSubmitResult.LogisticsInfo? = OrderSubmitResult.LogisticsInfo(),
        val order: GetOrderListResult.Orders? = GetOrderListResult.Orders(),
        val delivery: Delivery? = Delivery(),
        val deviceReportURL: String? = "",
        val recycleWindow: String? = ""
    )

    data class Delivery(
        val method: String? = "",
        val id: String? = "",
        val detailURL: String? = "",
    )
}
