/*
 * Wraps a goods-info response: the CommonResult status fields, an optional GoodsInfoRtnData
 * payload, and a message id that Gson maps from the JSON key MOMOMSGID. As a Parcelable,
 * writeToParcel and the Parcel constructor must walk the same six fields in the same order, or
 * every later read shifts.
 */
package com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common

import android.os.Parcel
import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.common.CommonResult

import com.google.gson.annotations.SerializedName

data class GoodsInfoCommonResult(

    override var success: Boolean? = false,

    override var resultCode: String? = "",

    override var resultMessage: String? = "",

    override var resultException: String? = "",

    var rtnData: GoodsInfoRtnData? = null,

    @SerializedName("MOMOMSGID")
    var momoMsgId: String? = "",

) : CommonResult() ,Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) GoodsInfoRtnData.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A local copy lets the smart cast to Boolean hold, which a mutable property would not
        // allow.
        val success = success
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
        parcel.writeString(resultCode)
        parcel.writeString(resultMessage)
        parcel.writeString(resultException)
        val rtnData = rtnData
        if (rtnData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The payload is written inline, so its own CREATOR must consume exactly what this
            // call writes before momoMsgId is read.
            rtnData.writeToParcel(parcel, flags)
        }
        parcel.writeString(momoMsgId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsInfoCommonResult> {
        override fun createFromParcel(parcel: Parcel): GoodsInfoCommonResult {
            return GoodsInfoCommonResult(parcel)
        }

        override fun newArray(size: Int): Array<GoodsInfoCommonResult?> {
            return arrayOfNulls(size)
        }
    }
}
