/*
 * Carries a result status and at most one nested RtnData object, and moves it through an Android
 * Parcel. Writing and reading walk the same sequence: a flagged Boolean, three strings, then a
 * presence int. Only when that int is 1 do the nested object's own parcel data follow.
 */
package com.dorviria.mobile.domain.data.model.zenrarel

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.CommonResult

data class AskTokenResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    val rtnData: RtnData? = null
) : CommonResult(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (success == null) {
            parcel.writeInt(0) // null
        } else {
            parcel.writeInt(1) // not null
            parcel.writeInt(if (success!!) 1 else 0)
        }
        parcel.writeString(resultCode)
        parcel.writeString(resultMessage)
        parcel.writeString(resultException)
        // Because rtnData is a val, the null check smart-casts it, so the else branch calls
        // writeToParcel without a non-null assertion.
        if (rtnData == null) {
            parcel.writeInt(0) // null
        } else {
            parcel.writeInt(1) // not null
            rtnData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AskTokenResult> {
        override fun createFromParcel(parcel: Parcel): AskTokenResult {
            return AskTokenResult(
                success = when (parcel.readInt()) {
                    0 -> null // null
                    else -> parcel.readInt() != 0
                },
                resultCode = parcel.readString(),
                resultMessage = parcel.readString(),
                resultException = parcel.readString(),
                rtnData = when (parcel.readInt()) {
                    // A 0 flag means nothing follows, so no RtnData read happens; any other value
                    // hands the parcel to RtnData's creator at the current position.
                    0 -> null // null
                    else -> RtnData.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<AskTokenResult?> {
            return arrayOfNulls(size)
        }
    }
}
