/*
 * Carries the common result fields of a delete call and moves them through a Parcel. The three
 * strings go first, then the nullable success flag as a marker int followed, only when present, by
 * a 0/1 value; the Creator reads back in that exact order.
 */
package com.dorviria.mobile.domain.data.model.zallanor

import android.os.Parcel
import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class DeleteLogisticsResult(
    override var resultCode: String? = "",
    override var resultException: String? = "",
    override var resultMessage: String? = "",
    override var success: Boolean? = false
) : CommonResult(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resultCode)
        parcel.writeString(resultException)
        parcel.writeString(resultMessage)
        // A leading 0/1 marks whether the nullable flag is present
        val success = this.success
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DeleteLogisticsResult> {
        override fun createFromParcel(parcel: Parcel): DeleteLogisticsResult {
            return DeleteLogisticsResult(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DeleteLogisticsResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeleteLogisticsResult> = Creator()
    }
}
