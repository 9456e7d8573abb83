/*
 * Response extending BaseResult whose rtnData holds the FunctionSwitch list; rtnData and the list
 * are nullable but default to non-null empty values.
 */
package com.dorviria.mobile.domain.data.model.evledor.functionswitch

import com.dorviria.mobile.domain.data.model.BaseResult

data class EvleDorFunctionSwitchResult(
    val rtnData: ResultData? = ResultData()
) : BaseResult() {

    /**
     * Payment type codes one to seven, kept as strings.
     */
    companion object {
        const val functionType_car = "1" //汽機車
        const val functionType_water = "2" //水費
        const val functionType_tel = "3" //電信
        const val functionType_credit_card = "4" //信用卡
        const val functionType_fuel_tax = "5" //稅費
        const val functionType_etag = "6" //etag
        const val functionType_school_fee = "7" //學雜費
    }

    data class ResultData(
        val livingPaymentSwitchs: List<FunctionSwitch>? = arrayListOf()
    )


}
