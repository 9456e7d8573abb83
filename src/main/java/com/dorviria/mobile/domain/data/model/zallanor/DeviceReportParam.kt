/*
 * Report request for one order; orderID defaults to empty, host to "app".
 */
package com.dorviria.mobile.domain.data.model.zallanor

data class DeviceReportParam(
    val host: String = "app",
    val data: Data = Data(),
) {
    data class Data(
        val orderID: String = "",
    )
}
