/*
 * Holds a result record of nullable strings plus the inherited result code, exception, message and
 * success flag, and lets it travel through an Android Parcel. writeToParcel writes every field in
 * declaration order, and the Parcel constructor reads them back in that same order. Both must
 * change together when a field is added or moved, or every later value shifts into the wrong
 * property. The CREATOR companion is how the framework rebuilds instances from a Parcel.
 */
package com.dorviria.mobile.domain.data.model.parking.v2

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.CommonResult

data class ParkingFeeDetailResultV2(
    override var resultCode: String? = "",
    override var resultException: String? = "",
    override var resultMessage: String? = "",
    override var success: Boolean? = false,
    val paymentTitle: String? = "",
    val paymentPrice: String? = "",
    val payTime: String? = "",
    val paymentId: String? = "",
    val parkingDate: String? = "",
    val creditCardIcon: String? = "",
    val creditCardType: String? = "",
    val creditCardNum: String? = "",
    val creditCardBank: String? = "",
    val payExpDate: String? = "",
    val payType: String? = "",
    val processStatus: String? = ""
) : CommonResult(), Parcelable {
    /**
     * The empty-string defaults do not apply here, so a field written as null comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // A presence flag precedes the value of the nullable Boolean
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resultCode)
        parcel.writeString(resultException)
        parcel.writeString(resultMessage)
        // Copied into a local val because the overridden var property cannot be smart-cast, and
        // the local lets the else branch treat it as a plain Boolean.
        val success = success
        if (success == null) {
            // For example, null writes a single 0, true writes 1 then 1, and false writes 1 then
            // 0, which matches the constructor's two reads.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
        parcel.writeString(paymentTitle)
        parcel.writeString(paymentPrice)
        parcel.writeString(payTime)
        parcel.writeString(paymentId)
        parcel.writeString(parkingDate)
        parcel.writeString(creditCardIcon)
        parcel.writeString(creditCardType)
        parcel.writeString(creditCardNum)
        parcel.writeString(creditCardBank)
        parcel.writeString(payExpDate)
        parcel.writeString(payType)
        parcel.writeString(processStatus)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParkingFeeDetailResultV2> {
        override fun createFromParcel(parcel: Parcel): ParkingFeeDetailResultV2 {
            return ParkingFeeDetailResultV2(parcel)
        }

        override fun newArray(size: Int): Array<ParkingFeeDetailResultV2?> {
            return arrayOfNulls(size)
        }
    }
}
