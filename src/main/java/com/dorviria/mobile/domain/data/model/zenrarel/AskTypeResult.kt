/*
 * Carries one extra string, delyType10img, next to the shared success and result fields, and moves
 * the whole object through an Android Parcel. Writer and reader must stay in step field by field,
 * because the Parcel stores only positions: a success flag of one or two ints, then four strings.
 */
package com.dorviria.mobile.domain.data.model.zenrarel

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.CommonResult

data class AskTypeResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    var delyType10img: String? = null
) : CommonResult(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the nullable boolean
        val success = this.success
        // Writing only the 0 flag for null makes the record's length vary: null is 0, true is 1
        // then 1, and false is 1 then 0.
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
        parcel.writeString(resultCode)
        parcel.writeString(resultMessage)
        parcel.writeString(resultException)
        parcel.writeString(delyType10img)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AskTypeResult> {
        override fun createFromParcel(parcel: Parcel): AskTypeResult {
            return AskTypeResult(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AskTypeResult?> {
            return arrayOfNulls(size)
        }
    }
}
