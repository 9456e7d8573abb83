/*
 * Holds a push check report result: the shared success, code, message and exception fields plus a
 * receive flag, packed into a Parcel. writeToParcel writes the fields in a fixed order, and the
 * CREATOR companion reads them back in that same order.
 */
package com.dorviria.mobile.domain.data.model.user.pushhistory

import android.os.Parcel
import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class PushChkReportResult(
        override var success: Boolean? = false,
        override var resultCode: String? = "",
        override var resultMessage: String? = "",
        override var resultException: String? = "",
        var receiveYn: String = ""
) : CommonResult(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null flag; otherwise 1 is followed by the value
        val success = this.success
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
        // The three result strings and receiveYn follow in a fixed order that createFromParcel
        // reads back one for one, so reordering either side shifts every field.
        parcel.writeString(resultCode)
        parcel.writeString(resultMessage)
        parcel.writeString(resultException)
        parcel.writeString(receiveYn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushChkReportResult> {
        override fun createFromParcel(parcel: Parcel): PushChkReportResult {
            // Reads the null-flag scheme back: a first int of 0 gives null; otherwise the next int
            // sets the value, so 1,1 rebuilds true and 1,0 false.
            return PushChkReportResult(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PushChkReportResult?> {
            return arrayOfNulls(size)
        }
    }
}
