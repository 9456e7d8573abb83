/*
 * Extends CommonResult with an optional AskProductItem and makes the whole result Parcelable. The
 * nullable Boolean and the nested item are each written after an int presence flag, 0 for null and
 * 1 for present. createFromParcel reads the same flags in the same order to rebuild them. The
 * nested item uses AskProductItem's own writeToParcel and CREATOR, so its fields sit inline in
 * this result's stream.
 */
package com.dorviria.mobile.domain.data.model.zenrarel

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.CommonResult

data class AskProductResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    var goodsItem: AskProductItem? = null,
) : CommonResult(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AskProductResult> = object : Parcelable.Creator<AskProductResult> {
            override fun createFromParcel(parcel: Parcel): AskProductResult {
                // Named arguments are evaluated in source order, which matches the write order.
                // For success=true the stream starts 1,1; for null it starts with only 0.
                return AskProductResult(
                    // a presence flag precedes the boolean value
                    success = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    resultCode = parcel.readString(),
                    resultMessage = parcel.readString(),
                    resultException = parcel.readString(),
                    goodsItem = if (parcel.readInt() != 0) AskProductItem.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<AskProductResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean goes out as an int, 1 for true and 0 for false.
            parcel.writeInt(if (success!!) 1 else 0)
        }
        parcel.writeString(resultCode)
        parcel.writeString(resultMessage)
        parcel.writeString(resultException)

        if (goodsItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The item's fields follow the flag directly, and flags is passed through unchanged.
            goodsItem!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
