/*
 * Wraps one goods code as a Parcelable so it can be passed between Android components; the parcel
 * holds only that one string.
 */
package com.dorviria.mobile.domain.data.model.goods

import android.os.Parcel
import android.os.Parcelable

data class GoodsSimpleInfoParams(
    var goodsCode: String? = ""
) : Parcelable {
    /**
     * Reads back the single string that writeToParcel wrote; a null code comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(goodsCode)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR so the Android framework can find it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<GoodsSimpleInfoParams> {
        override fun createFromParcel(parcel: Parcel): GoodsSimpleInfoParams {
            return GoodsSimpleInfoParams(parcel)
        }

        override fun newArray(size: Int): Array<GoodsSimpleInfoParams?> {
            return arrayOfNulls(size)
        }
    }
}
