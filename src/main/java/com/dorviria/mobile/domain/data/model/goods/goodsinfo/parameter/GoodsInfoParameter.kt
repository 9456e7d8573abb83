/*
 * Wraps a host label and an optional GoodsInfoData for passing through a Parcel. A null data is
 * written as an int flag 0, otherwise as flag 1 followed by the nested object's own fields, and
 * createFromParcel reads the flag first to decide whether to build it.
 */
package com.dorviria.mobile.domain.data.model.goods.goodsinfo.parameter

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class GoodsInfoParameter(

    var host: String? = "mobile",

    var data: GoodsInfoData? = null

) : Parcelable {

    /**
     * Lets callers pass only data, with host set to "mobile".
     */
    constructor(data: GoodsInfoData?) : this(
        "mobile",
        data
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(host)
        when (data) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                data.let { it?.writeToParcel(parcel, flags) }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsInfoParameter> {
        override fun createFromParcel(parcel: Parcel): GoodsInfoParameter {
            return GoodsInfoParameter(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcelableCreator<GoodsInfoData>().createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<GoodsInfoParameter?> {
            return arrayOfNulls(size)
        }
    }
}
