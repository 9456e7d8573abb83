/*
 * Wraps a serial number in a nested Data payload, with host defaulting to "app".
 */
package com.dorviria.mobile.domain.data.model.zallanor

data class GetDeviceBySerialNumberParam(
    val data: Data,
    val host: String = "app"
){
    data class Data(
        val serialNumber: String,
    )
}
