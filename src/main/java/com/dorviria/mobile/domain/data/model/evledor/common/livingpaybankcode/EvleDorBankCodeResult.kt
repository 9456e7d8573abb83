/*
 * Wraps the server's bank list; rtnData defaults to an empty ResultData.
 */
package com.dorviria.mobile.domain.data.model.evledor.common.livingpaybankcode

import com.dorviria.mobile.domain.data.model.BaseResult

/**
 * 從server回傳的銀行類別資料
 */
data class EvleDorBankCodeResult(
        val rtnData: ResultData = ResultData()
) : BaseResult() {

    /**
     * bankData starts as an empty list but may be null.
     */
    data class ResultData(
            val bankData: List<BankCode>? = arrayListOf()
    )
}
