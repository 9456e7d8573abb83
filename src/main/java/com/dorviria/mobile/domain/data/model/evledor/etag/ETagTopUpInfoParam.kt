/*
 * Request body holding a host string, which defaults to "app", and a nested Data whose string
 * fields each have a default when omitted.
 */
package com.dorviria.mobile.domain.data.model.evledor.etag

data class ETagTopUpInfoParam(
    val host: String = "app",
    val data: Data
) {
    data class Data(
        val custNo: String = "",
        val plateNo: String = "",
        val userId: String = "",
        val isOften: String = "",
        val SEQ: String = ""
    )
}
