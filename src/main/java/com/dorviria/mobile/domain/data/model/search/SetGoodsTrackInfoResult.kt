/*
 * Carries the result of the goods-tracking call: the status fields from CommonResult plus a nested
 * GoodsTrackInfoResult, which Gson maps from the JSON key "goodsTrackinfo". In the parcel, the
 * nullable Boolean and the nested object are each preceded by a presence flag. createFromParcel
 * reads everything back in the same order it was written.
 */
package com.dorviria.mobile.domain.data.model.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dorviria.mobile.domain.data.model.common.CommonResult

data class SetGoodsTrackInfoResult(
        override var success: Boolean? = false,
        override var resultCode: String? = "",
        override var resultMessage: String? = "",
        override var resultException: String? = "",
        @SerializedName(value = "goodsTrackinfo")
        val goodsTrackInfo: GoodsTrackInfoResult? = GoodsTrackInfoResult()
) : CommonResult(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a flag before the value so null can be told apart from false: true writes 1 then
        // 1, false writes 1 then 0, and null writes only 0.
        success?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: let {
            parcel.writeInt(0)
        }
        parcel.writeString(resultCode)
        parcel.writeString(resultMessage)
        parcel.writeString(resultException)
        // Here the parcel is handed to the nested object's writer. Its reads in
        // GoodsTrackInfoResult.CREATOR must consume exactly what this write produced.
        goodsTrackInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: let {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion object is named CREATOR, Android finds the static CREATOR field that
     * Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<SetGoodsTrackInfoResult> {
        override fun createFromParcel(parcel: Parcel): SetGoodsTrackInfoResult {
            // When takeIf sees a 0 flag it yields null, so the value read is skipped. A null
            // success or goodsTrackInfo is then passed explicitly and survives instead of becoming
            // the constructor default.
            return SetGoodsTrackInfoResult(
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { GoodsTrackInfoResult.CREATOR.createFromParcel(parcel) })
        }

        override fun newArray(size: Int): Array<SetGoodsTrackInfoResult?> {
            return arrayOfNulls(size)
        }
    }

}
