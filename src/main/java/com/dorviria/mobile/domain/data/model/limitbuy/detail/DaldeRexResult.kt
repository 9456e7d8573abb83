/*
 * Bundles the common result status with optional limit-buy info and goods data into a Parcelable.
 * Each nullable non-string field is preceded by an int presence flag: 0 means null, and 1 means
 * the value follows. The constructor must read the flags and values in exactly the write order, or
 * every later field shifts.
 */
package com.dorviria.mobile.domain.data.model.limitbuy.detail

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.common.CommonResult
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData

data class DaldeRexResult (
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    var limitBuyInfo: LimitBuyInfoResult? = null,
    var rtnGoodsData: GoodsInfoRtnGoodsData? = null,

): CommonResult() , Parcelable {
    /**
     * A present success takes two ints: the flag 1, then 1 or 0. For example, a stored false reads
     * as 1,0 and gives false.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else LimitBuyInfoResult.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<GoodsInfoRtnGoodsData>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null success writes only a single 0, which the constructor turns back into null.
        success?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(resultCode)
        parcel.writeString(resultMessage)
        parcel.writeString(resultException)
        // Nested objects write themselves inline after their flag, so their creators must read
        // exactly what they wrote.
        limitBuyInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        rtnGoodsData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DaldeRexResult> {
        override fun createFromParcel(parcel: Parcel): DaldeRexResult {
            return DaldeRexResult(parcel)
        }

        override fun newArray(size: Int): Array<DaldeRexResult?> {
            return arrayOfNulls(size)
        }
    }

}
