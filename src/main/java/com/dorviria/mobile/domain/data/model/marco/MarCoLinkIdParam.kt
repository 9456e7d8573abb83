package com.dorviria.mobile.domain.data.model.marco

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**linkId API Request Data*/
@Parcelize
data class MarCoLinkIdParam(
    val shopId: String
) : Parcelable
