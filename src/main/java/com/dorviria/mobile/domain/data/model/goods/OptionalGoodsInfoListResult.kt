/*
 * Wraps a nullable list of OptionalInfoResult items so it can pass through an Android Parcel.
 * writeToParcel emits a presence int, then the size and each item's own encoding. The Parcel
 * constructor reads them back in that order and rebuilds each item through
 * OptionalInfoResult.CREATOR.
 */
package com.dorviria.mobile.domain.data.model.goods

import android.os.Parcel
import android.os.Parcelable

data class OptionalGoodsInfoListResult(
    var goodInfo: List<OptionalInfoResult>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // a leading 0 marks a missing list, otherwise the size and the items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<OptionalInfoResult>(size)
            repeat(size) {
                list.add(OptionalInfoResult.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = goodInfo
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many items to rebuild. An empty list writes 1 then 0
            // and reads back as an empty list, not null.
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptionalGoodsInfoListResult> {
        override fun createFromParcel(parcel: Parcel): OptionalGoodsInfoListResult {
            return OptionalGoodsInfoListResult(parcel)
        }

        override fun newArray(size: Int): Array<OptionalGoodsInfoListResult?> {
            return arrayOfNulls(size)
        }
    }
}
