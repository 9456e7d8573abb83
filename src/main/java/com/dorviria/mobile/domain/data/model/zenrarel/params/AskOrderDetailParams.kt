/*
 * Carries one order item's identifiers and message state as nullable strings so they can pass
 * between Android components as a Parcelable. writeToParcel writes the ten properties in
 * declaration order, and CREATOR.createFromParcel reads them back into the constructor in that
 * same order.
 */
package com.dorviria.mobile.domain.data.model.zenrarel.params

import android.os.Parcel
import android.os.Parcelable

data class AskOrderDetailParams(
    var custNo: String? = null,
    var goodsCode: String? = null,
    var orderNumber: String? = null,
    var goodsLastMsg: String? = null,
    var updateTime: String? = null,
    var recordStatus: String? = null,
    var notReadCount: String? = null,
    var order_g_seq: String? = null,
    var order_d_seq: String? = null,
    var order_w_seq: String? = null
) : Parcelable {

    /**
     * Each writeString must keep the position that createFromParcel reads from. All fields are
     * strings, so swapping two lines would silently swap their values after a round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(custNo)
        parcel.writeString(goodsCode)
        parcel.writeString(orderNumber)
        parcel.writeString(goodsLastMsg)
        parcel.writeString(updateTime)
        parcel.writeString(recordStatus)
        parcel.writeString(notReadCount)
        parcel.writeString(order_g_seq)
        parcel.writeString(order_d_seq)
        parcel.writeString(order_w_seq)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that the Android framework finds it when it rebuilds the object from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AskOrderDetailParams> {
        override fun createFromParcel(parcel: Parcel): AskOrderDetailParams {
            return AskOrderDetailParams(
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

        override fun newArray(size: Int): Array<AskOrderDetailParams?> {
            return arrayOfNulls(size)
        }
    }
}
