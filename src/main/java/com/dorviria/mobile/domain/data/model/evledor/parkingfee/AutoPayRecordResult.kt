/*
 * Holds an auto-pay record response: the four CommonResult status fields, overridden to default to
 * false or empty, plus a list of plates that defaults to empty.
 */
package com.dorviria.mobile.domain.data.model.evledor.parkingfee

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class AutoPayRecordResult (
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    val plateNoList: List<PlateInfo>? = emptyList()
) : CommonResult() {

    /**
     * One plate entry pairs a car type with a car number; only carNum can be reassigned.
     */
    data class PlateInfo (
        val carType: String? = "",
        var carNum: String? = ""
    )
}
