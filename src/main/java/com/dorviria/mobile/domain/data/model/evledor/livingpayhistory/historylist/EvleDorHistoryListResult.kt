/*
 * Response that extends BaseResult. rtnData.debitArray holds the history sections grouped by date
 * and defaults to an empty list.
 */
package com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historylist

import com.dorviria.mobile.domain.data.model.BaseResult

data class EvleDorHistoryListResult(
    val rtnData: ResultData = ResultData()
) : BaseResult() {

    data class ResultData(
        val debitArray: List<DebitArray>? = arrayListOf()
    )
}
