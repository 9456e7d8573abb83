/*
 * Holds a goods receive option and makes it Parcelable by hand. Three strings are written first,
 * then a nullable Boolean encoded as ints, and createFromParcel reads them back in the same order.
 */
package com.dorviria.mobile.domain.data.model.goods

import android.os.Parcel
import android.os.Parcelable

data class GoodsReceiveResult(
    var goodsReceiveType: String? = "",
    var goodsReceiveCode: String? = "first",
    val goodsReceiveTypeShort: String? = "",
    val isDefaultReceive:Boolean?= false
) : Parcelable {
    /**
     * Must stay in step with createFromParcel, which reads the same four values in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goodsReceiveType)
        parcel.writeString(goodsReceiveCode)
        parcel.writeString(goodsReceiveTypeShort)
        // A null value is written as a single 0; otherwise a 1 flag precedes the value
        if (isDefaultReceive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // true is written as 1, 1 and false as 1, 0; on reading, any nonzero second int
            // becomes true.
            parcel.writeInt(if (isDefaultReceive) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsReceiveResult> {
        override fun createFromParcel(parcel: Parcel): GoodsReceiveResult {
            return GoodsReceiveResult(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GoodsReceiveResult?> {
            return arrayOfNulls(size)
        }
    }
}
