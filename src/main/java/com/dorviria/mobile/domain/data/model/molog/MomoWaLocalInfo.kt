/*
 * Parcelable holder of the page URL, button location and name, and UTM source and medium strings.
 */
package com.dorviria.mobile.domain.data.model.molog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MomoWaLocalInfo(
    val pageUrl: String? = "",
    val btnLocation: String? = "",
    val btnName: String? = "",
    val utmSource: String? = "",
    val utmMedium: String? = ""
) : Parcelable
