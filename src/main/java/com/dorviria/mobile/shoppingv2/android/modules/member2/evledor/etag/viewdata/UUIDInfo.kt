/*
 * Holds a serial number, transaction amount bounds, a balance and a fee, and carries them as a
 * Parcelable. The creator must read one string and then four ints in the same order writeToParcel
 * writes them.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.viewdata

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlin.jvm.JvmField

@Keep
data class UUIDInfo(
    /** 流水號 */val uuid: String,
    /** 目前單筆交易金額上限值 */val upperBound: Int,
    /** 目前單筆交易金額下限值 */val lowerBound: Int,
    /** 悠遊卡試算後餘標 */val balance: Int,
    /** 手續費金額 */val handlingFee: Int
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UUIDInfo> = UUIDInfoCreator()

    }

    class UUIDInfoCreator : Parcelable.Creator<UUIDInfo> {

        override fun newArray(size: Int): Array<UUIDInfo?> {
            return arrayOfNulls(size)
        }

        /**
         * The four ints share one type, so if two are read out of order nothing fails and the
         * values simply swap fields; for example, upperBound and lowerBound would trade places.
         */
        override fun createFromParcel(parcel: Parcel): UUIDInfo {
            return UUIDInfo(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(uuid)
            writeInt(upperBound)
            writeInt(lowerBound)
            writeInt(balance)
            writeInt(handlingFee)
        }
    }
}
