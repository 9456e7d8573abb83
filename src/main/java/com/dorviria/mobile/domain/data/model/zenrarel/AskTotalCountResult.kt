/*
 * Carries a total count and a token next to the shared success and result fields, and moves them
 * into an Android Parcel and back. The Parcel stores values by position only, so writeToParcel and
 * createFromParcel must use one order: the success flag, the three result strings, limitedToken,
 * then askTotalCount.
 */
package com.dorviria.mobile.domain.data.model.zenrarel

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.CommonResult

data class AskTotalCountResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    var limitedToken: String? = null,
    var askTotalCount: String? = null
) : CommonResult(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the nullable boolean
        val success = this.success
        // A null success writes one int, so the reader reads a second int only when this flag is
        // nonzero; true gives 1 then 1, and false gives 1 then 0.
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
        parcel.writeString(resultCode)
        parcel.writeString(resultMessage)
        parcel.writeString(resultException)
        parcel.writeString(limitedToken)
        parcel.writeString(askTotalCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AskTotalCountResult> {
        override fun createFromParcel(parcel: Parcel): AskTotalCountResult {
            // Kotlin evaluates these arguments left to right, so the reads follow the write order
            // exactly.
            return AskTotalCountResult(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AskTotalCountResult?> {
            return arrayOfNulls(size)
        }
    }
}
