/*
 * Holds one component of a set of goods as five nullable strings and makes it Parcelable.
 * SetGoodsResult writes these records inline in its own Parcel and reads them back through
 * CREATOR.
 */
package com.dorviria.mobile.domain.data.model.common

import android.os.Parcel
import android.os.Parcelable

data class SetGoodsDetailResult(
    var setGoodsAmount: String? = "",
    var setGoodsType: String? = "",
    var setGoodsTypeCode: String? = "",
    var setGoodsRemainAmount: String? = "",
    var setGoodsTypeImgUrl: String? = ""
) : Parcelable {
    /**
     * Fields must be read in the exact order writeToParcel writes them, or values silently land in
     * the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(setGoodsAmount)
        writeString(setGoodsType)
        writeString(setGoodsTypeCode)
        writeString(setGoodsRemainAmount)
        writeString(setGoodsTypeImgUrl)
    }

    override fun describeContents() = 0

    companion object CREATOR :
        Parcelable.Creator<SetGoodsDetailResult> {
        override fun createFromParcel(parcel: Parcel): SetGoodsDetailResult {
            return SetGoodsDetailResult(parcel)
        }

        override fun newArray(size: Int): Array<SetGoodsDetailResult?> {
            return arrayOfNulls(size)
        }
    }
}
