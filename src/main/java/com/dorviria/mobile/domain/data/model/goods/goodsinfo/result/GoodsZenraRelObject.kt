/*
 * Parcelable holder for three nullable strings. writeToParcel writes them in declaration order and
 * CREATOR reads them back in that same order. Because readString gives back null for a string
 * written as null, null values survive the round trip.
 */
package com.dorviria.mobile.domain.data.model.goods.goodsinfo.result

import android.os.Parcel
import android.os.Parcelable

data class GoodsZenraRelObject(
    // 商店代碼
    var entpCode: String? = null,
    // 配送方式
    var deliveryType: String? = null,
    // 是否呈現客服icon
    var shouldShowZenraRelIcon: String? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(entpCode)
        out.writeString(deliveryType)
        out.writeString(shouldShowZenraRelIcon)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoodsZenraRelObject> {
            override fun createFromParcel(parcel: Parcel): GoodsZenraRelObject {
                // The arguments are positional, so changing the field order here or in
                // writeToParcel alone would silently mix up the values.
                return GoodsZenraRelObject(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<GoodsZenraRelObject?> {
                return arrayOfNulls(size)
            }
        }
    }
}
