/*
 * Parcelable brand name and number pair; both default to empty strings.
 */
package com.dorviria.mobile.domain.data.model.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BrandResult(
    var brandName: String? = "",
    var brandNo: String? = "",
) : Parcelable
