/*
 * Holds five nullable delivery strings and copies them into an Android Parcel and back in one
 * fixed order. Each field goes through writeString, so null values survive the round trip and need
 * no flag.
 */
package com.dorviria.mobile.domain.data.model.zenrarel

import android.os.Parcel
import android.os.Parcelable

data class DeliveryInfo(
    var deliveryNo: String? = null,
    var shippingCompany: String? = null,
    var deliveryStatus: String? = null,
    var deliveryMsg: String? = null,
    var deliveryDate: String? = null
) : Parcelable {

    /**
     * A field added or moved here must be moved the same way in createFromParcel, or every later
     * string lands in the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryNo)
        parcel.writeString(shippingCompany)
        parcel.writeString(deliveryStatus)
        parcel.writeString(deliveryMsg)
        parcel.writeString(deliveryDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryInfo> {
        override fun createFromParcel(parcel: Parcel): DeliveryInfo {
            return DeliveryInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeliveryInfo?> {
            return arrayOfNulls(size)
        }
    }
}
