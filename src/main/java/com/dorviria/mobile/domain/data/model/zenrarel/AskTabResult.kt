/*
 * Carries a result status with an optional list of tab items and moves it through an Android
 * Parcel. The layout is a flagged Boolean, three strings, then a presence flag, a count and the
 * items. Each item is written by its own writeToParcel and read back by its own createFromParcel.
 */
package com.dorviria.mobile.domain.data.model.zenrarel

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.CommonResult

data class AskTabResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    var rtnData: MutableList<TabListItemResult>? = null
) : CommonResult(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel has no nullable Boolean write, so a presence int comes first: null becomes 0, and
        // false becomes 1 then 0.
        if (success == null) {
            parcel.writeInt(0) // null
        } else {
            parcel.writeInt(1) // not null
            parcel.writeInt(if (success!!) 1 else 0)
        }
        parcel.writeString(resultCode)
        parcel.writeString(resultMessage)
        parcel.writeString(resultException)
        if (rtnData == null) {
            parcel.writeInt(0) // null
        } else {
            parcel.writeInt(1) // not null
            parcel.writeInt(rtnData!!.size)
            rtnData?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AskTabResult> {
        override fun createFromParcel(parcel: Parcel): AskTabResult {
            val aBoolean = when (parcel.readInt()) {
                0 -> null // null
                else -> parcel.readInt() != 0
            }
            // Reading into locals first keeps the read order explicit and identical to the write
            // order above, whatever the constructor's parameter order.
            val resultCode = parcel.readString()
            val resultMessage = parcel.readString()
            val resultException = parcel.readString()
            var rtnData: MutableList<TabListItemResult>? = null
            // Any nonzero flag means a list follows, and a stored count of 3 triggers exactly
            // three item reads, each advancing the parcel past one item.
            if (parcel.readInt() != 0) { // not null
                rtnData = mutableListOf()
                repeat(parcel.readInt()) {
                    rtnData.add(TabListItemResult.createFromParcel(parcel))
                }
            }
            return AskTabResult(
                success = aBoolean,
                resultCode = resultCode,
                resultMessage = resultMessage,
                resultException = resultException,
                rtnData = rtnData
            )
        }

        override fun newArray(size: Int): Array<AskTabResult?> {
            return arrayOfNulls(size)
        }
    }
}
