/*
 * Parcelable data class carrying device identifiers and an allowReceive flag for a pushType.
 */
package com.dorviria.mobile.domain.data.model.mpns

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Without arguments, pushType is 1 and allowReceive is false.
 */
@Parcelize
data class ReceiveSwitchParams (
    var deviceID: String? = "",
    var device: Int? = 0,
    var platform: Int? = 0,
    var pushType: Int? = 1,
    var allowReceive: Boolean? = false
) : Parcelable
