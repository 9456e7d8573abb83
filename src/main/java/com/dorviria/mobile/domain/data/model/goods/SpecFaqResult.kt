/*
 * Response model that holds a list of question and answer pairs under rtnData. Its defaults are an
 * empty wrapper, an empty list and empty strings.
 */
package com.dorviria.mobile.domain.data.model.goods

import com.dorviria.mobile.domain.data.model.BaseResult

data class SpecFaqResult(
    val rtnData: ReturnData? = ReturnData()
) : BaseResult() {
    data class ReturnData(
        val commonProblems: List<Data>? = arrayListOf()
    )

    data class Data(
        val question: String? = "",
        val answer: String? = ""
    )
}
