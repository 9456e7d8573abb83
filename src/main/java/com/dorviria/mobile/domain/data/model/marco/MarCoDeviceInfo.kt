/*
 * Holds four nullable device strings, each defaulting to empty until assigned.
 */
package com.dorviria.mobile.domain.data.model.marco

data class MarCoDeviceInfo(
    var userAgent: String? = "",
    var ipAddress: String? = "",
    var resettableDeviceId: String? = "",
    var os: String? = ""
)
