/*
 * Request body carrying a device type, with host defaulting to "app".
 */
package com.dorviria.mobile.domain.data.model.zallanor

data class AllDeviceListParam(
    val data: Data,
    val host: String = "app"
) {
    data class Data(
        val deviceType: String
    )
}
