package com.dorviria.mobile.domain.data.model.brandsetpage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One category tab of a brand set page.
 */
@Parcelize
data class CategoryInfo(
    var categoryCode: String? = "",
    var categoryName: String? = ""
) : Parcelable
