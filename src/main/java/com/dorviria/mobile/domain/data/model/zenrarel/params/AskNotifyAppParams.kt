/*
 * Holds ten nullable string notification parameters and can cross an Android Parcel boundary. The
 * field order differs from AskNoticeMsgParams, so their parcels are not interchangeable.
 */
package com.dorviria.mobile.domain.data.model.zenrarel.params

import android.os.Parcel
import android.os.Parcelable

data class AskNotifyAppParams(
    var askType: String? = "-1",
    var entpCode: String? = null,
    var goodsCode: String? = null,
    var orderNumber: String? = null,
    var order_g_seq: String? = null,
    var order_d_seq: String? = null,
    var order_w_seq: String? = null,
    var delyGbEntpCode: String? = null,
    var isLargeMachine: String? = null,
    var delyType: String? = null
) : Parcelable {

    /**
     * askType goes first here. The read side depends on this exact order of ten strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(askType)
        parcel.writeString(entpCode)
        parcel.writeString(goodsCode)
        parcel.writeString(orderNumber)
        parcel.writeString(order_g_seq)
        parcel.writeString(order_d_seq)
        parcel.writeString(order_w_seq)
        parcel.writeString(delyGbEntpCode)
        parcel.writeString(isLargeMachine)
        parcel.writeString(delyType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AskNotifyAppParams> {
        /**
         * All ten arguments are passed by position, so constructor defaults never apply. An object
         * written with askType null comes back null, not "-1".
         */
        override fun createFromParcel(parcel: Parcel): AskNotifyAppParams {
            return AskNotifyAppParams(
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

        /**
         * This only allocates the array, and every slot starts null.
         */
        override fun newArray(size: Int): Array<AskNotifyAppParams?> {
            return arrayOfNulls(size)
        }
    }
}
