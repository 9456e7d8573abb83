/*
 * Carries one device's quoted price and display details, and lets them travel inside an Android
 * Parcel. writeToParcel writes the eight fields in declaration order, and the Parcel constructor
 * reads them back in that same order, so both must change together or every later field is
 * misread.
 */
package com.dorviria.mobile.domain.data.model.zallanor

import android.os.Parcel
import android.os.Parcelable

data class DevicePriceData(
    val price: String? = "",
    val modelImageURL: String? = "",
    val brandName: String? = "",
    val modelName: String? = "",
    val annotationText: String? = "",
    val payMethod: String? = "",
    val canRecycle: Boolean = false,
    val deviceId: String? = "",
): Parcelable {
    /**
     * canRecycle comes back true for any nonzero int; readString may return null, which the
     * nullable String fields accept.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt() != 0,
        source.readString(),
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(price)
        dest.writeString(modelImageURL)
        dest.writeString(brandName)
        dest.writeString(modelName)
        dest.writeString(annotationText)
        dest.writeString(payMethod)
        // Parcel has no plain Boolean write here, so true is stored as 1 and false as 0.
        dest.writeInt((if (canRecycle) 1 else 0))
        dest.writeString(deviceId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DevicePriceData> = object : Parcelable.Creator<DevicePriceData> {
            override fun createFromParcel(source: Parcel): DevicePriceData = DevicePriceData(source)
            override fun newArray(size: Int): Array<DevicePriceData?> = arrayOfNulls(size)
        }
    }
}
