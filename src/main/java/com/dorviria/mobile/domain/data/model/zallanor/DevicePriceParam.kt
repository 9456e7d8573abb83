/*
 * Price query request: customer, device and exam IDs sit under data; host defaults to "app".
 */
package com.dorviria.mobile.domain.data.model.zallanor

data class DevicePriceParam(
    val data: Data,
    val host: String = "app",
) {
    data class Data(
        val custNo: String,
        val brandName: String,
        val modelName: String,
        val examIDs: List<String>,
    )
}
