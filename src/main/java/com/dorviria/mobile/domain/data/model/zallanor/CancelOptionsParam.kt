/*
 * Parameter model nesting custNo and orderID under data, with host defaulting to "app".
 */
package com.dorviria.mobile.domain.data.model.zallanor

data class CancelOptionsParam(
    val host: String = "app",
    val data: Data = Data()
) {
    data class Data(
        val custNo: String = "",
        val orderID: String = ""
    )
}
