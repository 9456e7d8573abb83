/*
 * A gift's icon and name, parcelable for passing between Android components.
 */
package com.dorviria.mobile.domain.data.model.goods

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftsInfoResult(
    var giftIcon: String? = "",
    var giftName: String? = ""
) : Parcelable
