/*
 * Carries CommonResult's status fields plus a return status as a Parcelable. writeToParcel and the
 * Parcel constructor, reached through CREATOR, must keep the same field order.
 */
package com.dorviria.mobile.domain.data.model.zenrarel

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.CommonResult

data class SendMsgResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    var returnStatus: String? = null
) : CommonResult(), Parcelable {
    /**
     * Arguments are evaluated left to right, so each read takes the next value that writeToParcel
     * wrote.
     */
    constructor(parcel: Parcel) : this(
        // a leading 0 marks a null flag, otherwise the flag value follows
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val success = this.success
        // A null success writes only 0; otherwise it writes 1 and then the value, so false writes
        // 1, 0 and reads back as false.
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
        parcel.writeString(resultCode)
        parcel.writeString(resultMessage)
        parcel.writeString(resultException)
        parcel.writeString(returnStatus)
    }

    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendMsgResult> {
        override fun createFromParcel(parcel: Parcel): SendMsgResult {
            return SendMsgResult(parcel)
        }

        override fun newArray(size: Int): Array<SendMsgResult?> {
            return arrayOfNulls(size)
        }
    }
}
