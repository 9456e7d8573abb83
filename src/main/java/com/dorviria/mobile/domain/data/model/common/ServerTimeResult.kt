/*
 * Carries a server reply's success flag, result code, message, exception text and the server's
 * current time as a Parcelable. The Parcel constructor reads fields in the order writeToParcel
 * writes them, and CREATOR rebuilds instances.
 */
package com.dorviria.mobile.domain.data.model.common

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ServerTimeResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    var serverCurrentTime: Date? = null
) : Parcelable, CommonResult() {
    /**
     * Success is read as a presence int and then a value int. A lone 0 gives null, while true
     * arrives as 1 then 1.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Date?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            success?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(resultCode)
            writeString(resultMessage)
            writeString(resultException)
            writeSerializable(serverCurrentTime)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServerTimeResult> {
        override fun createFromParcel(parcel: Parcel): ServerTimeResult {
            return ServerTimeResult(parcel)
        }

        override fun newArray(size: Int): Array<ServerTimeResult?> {
            return arrayOfNulls(size)
        }
    }
}
