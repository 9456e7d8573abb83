/*
 * Parcelable holder of platform, device type and app version, all nullable and null by default;
 * @Parcelize generates the parceling code.
 */
package com.dorviria.mobile.domain.data.model.system

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppUpdateParams(
    var platform: String? = null,
    var deviceType: String? = null,
    var appVersion: String? = null
) : Parcelable
