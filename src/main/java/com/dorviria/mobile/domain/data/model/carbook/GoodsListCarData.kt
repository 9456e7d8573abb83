/*
 * Carries three title and value string pairs for a car listing (year, location, miles) through
 * Android Parcels. writeToParcel writes the six strings in declaration order, and the Parcel
 * constructor reads them back in that same order. Reordering either side would swap values between
 * fields.
 */
package com.dorviria.mobile.domain.data.model.carbook

import android.os.Parcel
import android.os.Parcelable

data class GoodsListCarData(
    var carYearTitle: String? = "",
    var carLocationTitle: String? = "",
    var carMilesTitle: String? = "",
    var carYear: String? = "",
    var carLocation: String? = "",
    var carMiles: String? = ""
) : Parcelable {
    /**
     * Parcel.readString returns null where writeString wrote null, so null fields survive a round
     * trip.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(carYearTitle)
        writeString(carLocationTitle)
        writeString(carMilesTitle)
        writeString(carYear)
        writeString(carLocation)
        writeString(carMiles)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsListCarData> =
            object : Parcelable.Creator<GoodsListCarData> {
                override fun createFromParcel(source: Parcel): GoodsListCarData = GoodsListCarData(source)
                override fun newArray(size: Int): Array<GoodsListCarData?> = arrayOfNulls(size)
            }
    }
}
