/*
 * Carries a single JSON string across an Android Parcel; the Parcel constructor reads back exactly
 * the one string that writeToParcel writes.
 */
package com.dorviria.mobile.domain.data.model.v2

import android.os.Parcel
import android.os.Parcelable

data class GoodsListRequestData(
    var goodsReturnJson: String? = ""
) : Parcelable {
    /**
     * A null written string comes back as null, not as the empty default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goodsReturnJson)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsListRequestData> {
        override fun createFromParcel(parcel: Parcel): GoodsListRequestData {
            return GoodsListRequestData(parcel)
        }

        override fun newArray(size: Int): Array<GoodsListRequestData?> {
            return arrayOfNulls(size)
        }
    }
}
