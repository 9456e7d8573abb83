/*
 * Request parameter wrapping a customer number, with host defaulting to "app".
 */
package com.dorviria.mobile.domain.data.model.zallanor

data class ApplicantInfoParam(
    val host: String = "app",
    val data: Data = Data()
) {
    data class Data(
        var custNo: String = ""
    )
}
