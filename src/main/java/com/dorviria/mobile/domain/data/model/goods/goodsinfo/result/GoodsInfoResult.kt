/*
 * Carries a goods-info response across an Android Parcel. It holds a success flag, result code,
 * message, exception text and the returned goods data, and its result fields override those of
 * CommonResult. The Parcel constructor must read the same sequence writeToParcel writes: the
 * success flag or flags, three strings, then a presence flag and the goods data.
 */
package com.dorviria.mobile.domain.data.model.goods.goodsinfo.result

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.CommonResult

data class GoodsInfoResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    var rtnGoodsData: GoodsInfoRtnGoodsData? = null,
) : CommonResult(), Parcelable {
    /**
     * The second readInt for success runs only when the first is nonzero, matching the writer.
     * rtnGoodsData is rebuilt by the Creator that parcelableCreator finds for
     * GoodsInfoRtnGoodsData.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcelableCreator<GoodsInfoRtnGoodsData>().createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        val success = success
        // For example, null writes 0, true writes 1 then 1, and false writes 1 then 0.
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
        parcel.writeString(resultCode)
        parcel.writeString(resultMessage)
        parcel.writeString(resultException)
        val rtnGoodsData = rtnGoodsData
        if (rtnGoodsData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The goods data writes itself, so its creator must read back that same layout.
            rtnGoodsData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsInfoResult> {
        override fun createFromParcel(parcel: Parcel): GoodsInfoResult {
            return GoodsInfoResult(parcel)
        }

        override fun newArray(size: Int): Array<GoodsInfoResult?> {
            return arrayOfNulls(size)
        }
    }
}
