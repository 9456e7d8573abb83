/*
 * Carries a sales text and its colour as a Parcelable value; CREATOR rebuilds it through the
 * Parcel constructor, which reads both strings back.
 */
package com.dorviria.mobile.domain.data.model.goods.goodsinfo.result

import android.os.Parcel
import android.os.Parcelable

data class TotalSalesInfo(

    val text : String? = "",
    val textColor : String? = ""

) :Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Order must match the Parcel constructor's reads: text, then textColor.
        parcel.writeString(text)
        parcel.writeString(textColor)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TotalSalesInfo> {
        override fun createFromParcel(parcel: Parcel): TotalSalesInfo {
            return TotalSalesInfo(parcel)
        }

        override fun newArray(size: Int): Array<TotalSalesInfo?> {
            return arrayOfNulls(size)
        }
    }
}
