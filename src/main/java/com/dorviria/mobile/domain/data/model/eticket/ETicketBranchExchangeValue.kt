/*
 * Carries six nullable strings describing a branch exchange and implements Parcelable by hand so
 * it can be passed between Android components. writeToParcel writes the fields in declaration
 * order, and createFromParcel reads them back by position in that same order. Adding, removing or
 * reordering a field therefore needs both methods changed together.
 */
package com.dorviria.mobile.domain.data.model.eticket

import android.os.Parcel
import android.os.Parcelable

data class ETicketBranchExchangeValue(
    val branchUrl: String? = null,
    val entpCode: String? = null,
    val goodsCode: String? = null,
    val goodsDtCode: String? = null,
    val isReserve: String? = null,
    val reservedBranchCode: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ETicketBranchExchangeValue> {
        override fun createFromParcel(parcel: Parcel): ETicketBranchExchangeValue {
            // Each readString fills the next constructor parameter by position and returns null
            // where null was written.
            return ETicketBranchExchangeValue(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ETicketBranchExchangeValue?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(branchUrl)
        out.writeString(entpCode)
        out.writeString(goodsCode)
        out.writeString(goodsDtCode)
        out.writeString(isReserve)
        out.writeString(reservedBranchCode)
    }


}
