/*
 * Wraps a customer number under data, with host defaulting to app.
 */
package com.dorviria.mobile.domain.data.model.zallanor

data class GetOrderListParam(
    val host: String = "app",
    val data: Data = Data()
) {
    data class Data(
        val custNo: String = "",
    )
}
