/*
 * Request body holding custNo and a debug flag; host defaults to "app".
 */
package com.dorviria.mobile.domain.data.model.evledor.functionswitch

data class EvleDorFunctionSwitchParam(
    val data: Data = Data(),
    val host: String? = "app"
) {

    data class Data(
        val custNo: String? = "",
        val debug_on_off: String? = "" // 除錯開關
    )
}
