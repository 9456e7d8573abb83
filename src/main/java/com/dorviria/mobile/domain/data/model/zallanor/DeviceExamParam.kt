/*
 * Groups a customer number, brand and model with a host that defaults to "app".
 */
package com.dorviria.mobile.domain.data.model.zallanor

data class DeviceExamParam(
    val data: Data,
    val host: String = "app"
) {
    data class Data(
        val custNo: String = "",
        val brandName: String = "",
        val modelName: String = ""
    )
}
