/*
 * Holds the car plate, user id, a common flag and an order number, and carries them as a
 * Parcelable. The write and read steps must match in type and order: three strings and one int.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.viewdata

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlin.jvm.JvmField

@Keep
data class UUIDArg(
    /** 車牌號 */val carPlate: String,
    /** 用戶id */val userId: String,
    val isCommon: Boolean,
    /** 訂單編號 */val seq: String
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UUIDArg> = UUIDArgCreator()

    }

    class UUIDArgCreator : Parcelable.Creator<UUIDArg> {
        override fun newArray(size: Int): Array<UUIDArg?> {
            return arrayOfNulls(size)
        }

        /**
         * isCommon is read back as true for any nonzero int, which matches the 1 written for true
         * and 0 for false.
         */
        override fun createFromParcel(parcel: Parcel): UUIDArg {
            return UUIDArg(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(carPlate)
            writeString(userId)
            writeInt(if (isCommon) 1 else 0)
            writeString(seq)
        }
    }
}
