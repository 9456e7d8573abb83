/*
 * Models a result carrying the common result fields plus rtnData, a title with a list of cancel
 * options, each pairing display text with an operateType that defaults to -1.
 */
package com.dorviria.mobile.domain.data.model.zallanor

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class CancelOptionsResult(
    override var resultCode: String? = "",
    override var resultException: String? = "",
    override var resultMessage: String? = "",
    override var success: Boolean? = false,
    val rtnData: ResultData? = ResultData()
) : CommonResult() {
    data class CancelOption(
        val text: String? = "",
        val operateType: Int? = -1
    )

    data class ResultData(
        val title: String? = "",
        val cancelOptions: List<CancelOption>? = arrayListOf()
    )
}
