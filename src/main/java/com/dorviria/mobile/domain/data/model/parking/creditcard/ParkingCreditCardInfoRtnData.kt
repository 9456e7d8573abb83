/*
 * Holds the card details nested in a response. Gson reads it, and it can be passed between Android
 * components as a Parcelable. writeToParcel writes the four strings in declaration order, and the
 * Creator reads them back by position in that same order, so the two sequences must stay aligned.
 */
package com.dorviria.mobile.domain.data.model.parking.creditcard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
/**
 * Unlike the first two fields, creditCardImage and creditCardNo carry no Expose or SerializedName annotations
 * and default to an empty string, not null.
 */
data class ParkingCreditCardInfoRtnData(
    @Expose
    @SerializedName("checkCardFlag")
    val checkCardFlag: String? = null,
    @Expose
    @SerializedName("creditCardBank")
    val creditCardBank: String? = null,
    val creditCardImage: String? = "",
    val creditCardNo: String? = ""
) : Parcelable {

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(checkCardFlag)
        parcel.writeString(creditCardBank)
        parcel.writeString(creditCardImage)
        parcel.writeString(creditCardNo)
    }

    /**
     * Returns zero because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    class Creator : Parcelable.Creator<ParkingCreditCardInfoRtnData> {
        override fun createFromParcel(parcel: Parcel) =
            ParkingCreditCardInfoRtnData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<ParkingCreditCardInfoRtnData?>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ParkingCreditCardInfoRtnData> = Creator()
    }
}
