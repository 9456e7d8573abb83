/*
 * Request body naming a host, defaulting to "mobile", and a cart name.
 */
package com.dorviria.mobile.domain.data.model.galveria

data class RemoveCartItemParam(
    val host: String = "mobile",
    val data: Data = Data()
) {
    data class Data(
        val cartName: String = ""
    )
}
