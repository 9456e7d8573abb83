/*
 * Response model for the same payment, extending BaseResult with a ResultData holding a status
 * message and code, a payment date and the returned CarFee items.
 */
package com.dorviria.mobile.domain.data.model.evledor.parkingfee.chunghua.paycarfeech

import com.dorviria.mobile.domain.data.model.BaseResult
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.chunghua.common.CarFee

data class PayCarFeeCHResult(
    val rtnData: ResultData? = ResultData()
) : BaseResult() {

    companion object {
        const val FAIL_TYPE = "F"
        const val SUCCESS_TYPE = "S"
    }

    /**
     * Fields default to empty values but stay nullable.
     */
    data class ResultData(
        val statusMsg: String? = "",
        val statusCode: String? = "",
        val payDate: String? = "",
        val carFees: List<CarFee>? = ArrayList()
    )

}
