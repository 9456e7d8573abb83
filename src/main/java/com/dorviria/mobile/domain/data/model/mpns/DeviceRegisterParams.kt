/*
 * Parcelable data class carrying device, visitor, push token, cust_no and app details.
 */
package com.dorviria.mobile.domain.data.model.mpns

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Fields are nullable but default to empty strings or 0 rather than null.
 */
@Parcelize
data class DeviceRegisterParams (
    var deviceID: String? = "",
    var visitorID: String? = "",
    var device: Int? = 0,
    var platform: Int? = 0,
    var pushToken: String? = "",
    var cust_no: String? = "",
    var appVersion: String? = "",
    var deviceName: String? = ""
) :Parcelable
