/*
 * Bundles a nullable customer number and order number into a mutable data class that Android can
 * flatten into a Parcel and rebuild from it.
 */
package com.dorviria.mobile.domain.data.model.zenrarel.params

import android.os.Parcel
import android.os.Parcelable

data class AskGoodsListParams(
    var custNo: String? = null,
    var orderNumber: String? = null
) : Parcelable {

    /**
     * Both strings are written in declaration order, and createFromParcel reads them back by
     * position, so the two orders must match.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(custNo)
        parcel.writeString(orderNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AskGoodsListParams> {
        override fun createFromParcel(parcel: Parcel): AskGoodsListParams {
            return AskGoodsListParams(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AskGoodsListParams?> {
            return arrayOfNulls(size)
        }
    }
}
