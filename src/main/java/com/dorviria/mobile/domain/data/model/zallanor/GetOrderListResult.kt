/*
 * Nests the response data: the inherited result fields sit beside rtnData, whose orders each hold
 * a list of steps. Every property has a default, so an instance built with no arguments has no
 * nulls at any level.
 */
package com.dorviria.mobile.domain.data.model.zallanor

import com.dorviria.mobile.domain.data.model.common.CommonResult

/**
 * 查詢我的舊機預請回收單
 */
data class GetOrderListResult(
    override var resultCode: String? = "",
    override var resultException: String? = "",
    override var resultMessage: String? = "",
    override var success: Boolean? = false,
    val rtnData: ResultData? = ResultData()
) : CommonResult() {

    /**
     * The order list and the annotation text both default to empty values rather than null.
     */
    data class ResultData(
        val orders: List<Orders>? = arrayListOf(),
        val annotationText: String? = ""
    )

    /**
     * state and systemCancelReason default to -1, and stateText is the only non-nullable field in
     * an order.
     */
    data class Orders(
        val state: Int? = -1,
        val stateText: String = "",
        val device: String? = "",
        val deviceImageURL: String? = "",
        val orderID: String? = "",
        val predictionPrice: String? = "",
        val actualPrice: String? = "",
        val payMethod: String? = "",
        val steps: List<Steps>? = arrayListOf(),
        val applyDate: String? = "",
        val cancelDate: String? = "",
        val completeDate: String? = "",
        val completeMessage: String? = "",
        val systemCancelReason: Int? = -1,
        val systemCancelMessage: String? = ""
    )

    /**
     * Pairs a step text with its date, both kept as strings.
     */
    data class Steps(
        val text: String? = "",
        val date: String? = ""
    )
}
