/*
 * Holds ten nullable string request properties and inherits from AskTokenCommonParams. It can
 * cross an Android Parcel boundary. writeToParcel and the CREATOR companion work as a pair: the
 * first writes each constructor property as a string in a fixed order, and the second reads the
 * same ten strings back in that order to call the constructor.
 */
package com.dorviria.mobile.domain.data.model.zenrarel.params

import android.os.Parcel
import android.os.Parcelable

data class AskNoticeMsgParams(
    var goodsCode: String? = null,
    var orderNumber: String? = null,
    var order_g_seq: String? = null,
    var order_d_seq: String? = null,
    var order_w_seq: String? = null,
    var custNo: String? = null,
    var entpCode: String? = null,
    var delyGbEntpCode: String? = null,
    var askType: String? = null,
    var delyType: String? = null
) : AskTokenCommonParams(), Parcelable {

    /**
     * This order is the parcel layout. Inserting, removing or moving a field needs the same change
     * in createFromParcel, or every later value lands in the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goodsCode)
        parcel.writeString(orderNumber)
        parcel.writeString(order_g_seq)
        parcel.writeString(order_d_seq)
        parcel.writeString(order_w_seq)
        parcel.writeString(custNo)
        parcel.writeString(entpCode)
        parcel.writeString(delyGbEntpCode)
        parcel.writeString(askType)
        parcel.writeString(delyType)
    }

    /**
     * Zero declares that the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<AskNoticeMsgParams> {
        override fun createFromParcel(parcel: Parcel): AskNoticeMsgParams {
            return AskNoticeMsgParams(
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

        override fun newArray(size: Int): Array<AskNoticeMsgParams?> {
            return arrayOfNulls(size)
        }
    }
}
