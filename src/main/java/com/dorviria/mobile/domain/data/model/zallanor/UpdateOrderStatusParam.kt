/*
 * Request body with host defaulting to "app" and a Data of customer number, order ID and
 * operateType, which starts at -1.
 */
package com.dorviria.mobile.domain.data.model.zallanor

data class UpdateOrderStatusParam(
    val host: String = "app",
    val data: Data = Data()
) {
    data class Data(
        val custNo: String = "",
        val orderID: String = "",
        val operateType: Int = -1
    )
}
