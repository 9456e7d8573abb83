/*
 * Bundles the keys for a record-detail request, including lastRecordID and startRecordID and a
 * platform value that defaults to "EC", and makes them Parcelable. It also extends
 * AskTokenCommonParams, but the parcel methods here write and read only the eleven constructor
 * properties, in declaration order.
 */
package com.dorviria.mobile.domain.data.model.zenrarel.params

import android.os.Parcel
import android.os.Parcelable

data class AskRecordDetailParams(
    var goodsCode: String? = null,
    var orderNumber: String? = null,
    var lastRecordID: String? = null,
    var startRecordID: String? = null,
    var order_g_seq: String? = null,
    var order_d_seq: String? = null,
    var order_w_seq: String? = null,
    var custNo: String? = null,
    var entpCode: String? = null,
    var delyGbEntpCode: String? = null,
    var platform: String? = "EC"
) : AskTokenCommonParams(), Parcelable {

    /**
     * The write order must match the read order in createFromParcel exactly. A new property has to
     * be added at the same position in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goodsCode)
        parcel.writeString(orderNumber)
        parcel.writeString(lastRecordID)
        parcel.writeString(startRecordID)
        parcel.writeString(order_g_seq)
        parcel.writeString(order_d_seq)
        parcel.writeString(order_w_seq)
        parcel.writeString(custNo)
        parcel.writeString(entpCode)
        parcel.writeString(delyGbEntpCode)
        parcel.writeString(platform)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AskRecordDetailParams> {
        override fun createFromParcel(parcel: Parcel): AskRecordDetailParams {
            // Values reach the constructor by position, so a platform restored as null stays null
            // instead of taking the "EC" default.
            return AskRecordDetailParams(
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
        }

        override fun newArray(size: Int): Array<AskRecordDetailParams?> {
            return arrayOfNulls(size)
        }
    }
}
