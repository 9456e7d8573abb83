/*
 * Describes one goods type (name, code, number, image URL and a selected count) so it can be
 * passed in an Android Parcel. writeToParcel writes the four strings in field order and then the
 * count. The Parcel constructor, reached through CREATOR, reads them back in that same order, so
 * any new field must sit at the same position on both sides.
 */
package com.dorviria.mobile.domain.data.model.goods

import android.os.Parcel
import android.os.Parcelable

data class GoodsTypeInfoResult(
    var goodsType: String? = "",
    var goodsTypeCode: String? = "",
    var goodsNum: String? = "0",
    var goodsTypeImgUrl: String? = "",
    var selectGoodsTypeCount: Int? = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a leading 0 marks a null count
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goodsType)
        parcel.writeString(goodsTypeCode)
        parcel.writeString(goodsNum)
        parcel.writeString(goodsTypeImgUrl)
        // Copying the mutable property into a local lets the null check smart-cast it to Int.
        val count = selectGoodsTypeCount
        if (count == null) {
            parcel.writeInt(0)
        } else {
            // For example, a count of 3 is written as 1 then 3; the reader sees 1, not 0, and
            // takes the next int, 3.
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsTypeInfoResult> {
        override fun createFromParcel(parcel: Parcel): GoodsTypeInfoResult {
            return GoodsTypeInfoResult(parcel)
        }

        override fun newArray(size: Int): Array<GoodsTypeInfoResult?> {
            return arrayOfNulls(size)
        }
    }

}
