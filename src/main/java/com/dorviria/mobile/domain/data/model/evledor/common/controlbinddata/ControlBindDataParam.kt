/*
 * Nests a Data payload of customer, fee, call and data types, a SEQ and a bound car under a host
 * that defaults to "app".
 */
package com.dorviria.mobile.domain.data.model.evledor.common.controlbinddata

data class ControlBindDataParam (
        val data: Data = Data(),
        val host: String? = "app"
)
{
    /**
     * All three car fields default to empty strings.
     */
    data class BindCar(
            val carNum: String? = "",
            val carTypeName: String? = "",
            val carType: String? = ""
    )

    /**
     * bindCar defaults to an empty BindCar rather than null, and SEQ keeps its upper-case name.
     */
    data class Data(
            val custNo: String? = "",
            val feeType: String? = "",
            val callType: String? = "",
            val dataType: String? = "",
            val SEQ: String? = "",
            val bindCar: BindCar? = BindCar()
    )
}
