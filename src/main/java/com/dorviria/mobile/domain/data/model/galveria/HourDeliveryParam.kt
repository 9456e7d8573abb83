/*
 * Holds a host, defaulting to "mobile", plus nested hour and custNo values.
 */
package com.dorviria.mobile.domain.data.model.galveria

data class HourDeliveryParam(
    val host: String = "mobile",
    val data: Data = Data()
) {
    /**
     * Both fields are nullable but default to empty strings.
     */
    data class Data(
        val hour: String? = "",
        // 會員編號
        val custNo: String? = ""
    )
}
