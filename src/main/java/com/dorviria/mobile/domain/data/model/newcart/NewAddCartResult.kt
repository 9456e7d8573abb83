/*
 * Holds an add-to-cart response: status strings and nested return data, with every field
 * defaulting to empty, zero or a fresh RtnData.
 */
package com.dorviria.mobile.domain.data.model.newcart

data class NewAddCartResult(
    val resultCode: String? = "",
    val resultException: String? = "",
    val resultMessage: String? = "",
    val rtnData: RtnData? = RtnData()
) {
    data class RtnData(
        val cartName: String? = "",
        val pICount: Int? = 0,
        val totalPICount: Int? = 0
    )
}
