/*
 * Holds an original price and a promotional price as display strings and makes them Parcelable for
 * passing between Android components.
 */
package com.dorviria.mobile.domain.data.model.common

import android.os.Parcel
import android.os.Parcelable

data class StrPriceResult(
    var strOriginalPrice: String? = "",
    var strPromoPrice: String? = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StrPriceResult> =
            object : Parcelable.Creator<StrPriceResult> {
                // Reads the original price and then the promo price, matching the write order; a
                // null written out comes back as null, not the empty default.
                override fun createFromParcel(parcel: Parcel) = StrPriceResult(
                    parcel.readString(),
                    parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<StrPriceResult>(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(strOriginalPrice)
        parcel.writeString(strPromoPrice)
    }
}
