/*
 * Carries three nullable set-goods strings between Android components as a Parcelable.
 * writeToParcel writes them in a fixed order, and the parcel constructor reads them back in that
 * same order.
 */
package com.dorviria.mobile.domain.data.model.limitbuy

import android.os.Parcel
import android.os.Parcelable

data class SetGoodsParameter(
    var setGoodsCode: String? = "",
    var setGoodsIndex: String? = "",
    var setGoodsTypeCode: String? = ""
) : Parcelable {
    /**
     * Reads the fields in the order they were written. A null written by writeString comes back as
     * null, not as the empty-string default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(setGoodsCode)
        parcel.writeString(setGoodsIndex)
        parcel.writeString(setGoodsTypeCode)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SetGoodsParameter> {
        override fun createFromParcel(parcel: Parcel): SetGoodsParameter {
            return SetGoodsParameter(parcel)
        }

        override fun newArray(size: Int): Array<SetGoodsParameter?> {
            return arrayOfNulls(size)
        }
    }
}
