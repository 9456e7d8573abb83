/*
 * Holds three pairs of message-count and unclicked-count strings, made Parcelable by hand:
 * writeToParcel writes the six fields in constructor order, and CREATOR reads them back in that
 * same order.
 */
package com.dorviria.mobile.domain.data.model.member.push

import android.os.Parcel
import android.os.Parcelable

data class MsgInfo (
    val msgNum1: String? = "",
    val unClickNum1: String? = "",
    val msgNum2: String? = "",
    val unClickNum2: String? = "",
    val msgNum3: String? = "",
    val unClickNum3: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the reads in createFromParcel exactly; swapping two writes would put
     * values into the wrong fields when read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(msgNum1)
        dest.writeString(unClickNum1)
        dest.writeString(msgNum2)
        dest.writeString(unClickNum2)
        dest.writeString(msgNum3)
        dest.writeString(unClickNum3)
    }

    companion object CREATOR : Parcelable.Creator<MsgInfo> {
        override fun createFromParcel(parcel: Parcel): MsgInfo {
            return MsgInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the given size, as Parcelable.Creator requires for typed
         * arrays.
         */
        override fun newArray(size: Int): Array<MsgInfo?> {
            return arrayOfNulls(size)
        }
    }
}
