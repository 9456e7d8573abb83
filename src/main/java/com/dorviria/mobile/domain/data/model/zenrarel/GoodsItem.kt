/*
 * Holds five nullable strings for a goods entry and moves them through an Android Parcel in a
 * fixed order. The Parcel gives the reader no names, only positions.
 */
package com.dorviria.mobile.domain.data.model.zenrarel

import android.os.Parcel
import android.os.Parcelable

data class GoodsItem(
    var goodsName: String? = null,
    var goodsImg: String? = null,
    var goodsCode: String? = null,
    var orderName: String? = null,
    var deliveryStatus: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goodsName)
        parcel.writeString(goodsImg)
        parcel.writeString(goodsCode)
        parcel.writeString(orderName)
        parcel.writeString(deliveryStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsItem> {
        /**
         * Reads the strings in the order writeToParcel wrote them, goodsName through
         * deliveryStatus; swapping two lines would silently swap their values, since all of them
         * are strings.
         */
        override fun createFromParcel(parcel: Parcel): GoodsItem {
            return GoodsItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GoodsItem?> {
            return arrayOfNulls(size)
        }
    }
}
