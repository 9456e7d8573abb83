package com.dorviria.mobile.domain.data.model.evledor.fueltax

import com.dorviria.mobile.domain.data.model.BaseResult

/**
 * Fuel tax bill search result. tradeResultCode "0001" means the bill was found; rtnData.uuid then
 * identifies the payment that may follow.
 */
data class FuelTaxSearchResult(
    val tradeResultCode: String? = "",
    val rtnData: ResultData? = ResultData()
) : BaseResult() {
    data class ResultData(
        val uuid: String? = ""
    )
}
