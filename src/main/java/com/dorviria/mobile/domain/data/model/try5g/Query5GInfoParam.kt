/*
 * Request model for a 5G info query, pairing a host with nested session and customer identifiers.
 */
package com.dorviria.mobile.domain.data.model.try5g

data class Query5GInfoParam(
    val data: Data? = Data(),
    val host: String? = "",
) {
    data class Data(
        val ccguid: String? = "",
        val ccsession: String? = "",
        val custNo: String? = "",
        val jsessionid: String? = ""
    )
}
