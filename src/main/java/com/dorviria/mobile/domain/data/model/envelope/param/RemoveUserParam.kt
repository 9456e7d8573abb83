/*
 * Pairs a customer number and a user number, nested in Data, with a host that defaults to "app".
 */
package com.dorviria.mobile.domain.data.model.envelope.param

data class RemoveUserParam(
    val `data`: Data = Data(),
    val host: String = "app"
) {
    data class Data(
        val custNo: String = "",
        val userNo: String = ""
    )
}
