/*
 * Request parameters with a fixed host value and a customer number nested under data.
 */
package com.dorviria.mobile.domain.data.model.zallanor

data class PostAreaParam(
        val host: String = "app",
        val data: Data = Data()
) {
        data class Data(
                var custNo: String = ""
        )
}
