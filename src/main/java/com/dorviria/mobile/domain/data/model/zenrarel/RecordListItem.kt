/*
 * Holds one record list row as nullable strings plus an optional flag, and copies it into an
 * Android Parcel and back. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order, because parcel values carry no names and are read back by position.
 */
package com.dorviria.mobile.domain.data.model.zenrarel

import android.os.Parcel
import android.os.Parcelable

data class RecordListItem(
    var goodsCode: String? = null,
    var orderNumber: String? = null,
    var goodsLastMsg: String? = null,
    var updateTime: String? = null,
    var recordStatus: String? = null,
    var notReadCount: String? = null,
    var order_g_seq: String? = null,
    var order_d_seq: String? = null,
    var order_w_seq: String? = null,
    var custNo: String? = null,
    var entpCode: String? = null,
    var delyGbEntpCode: String? = null,
    var inOrderAsk: Boolean? = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecordListItem> {

            // Reads the twelve strings by position, so adding or reordering a property means
            // changing this argument list and writeToParcel together.
            override fun createFromParcel(parcel: Parcel) = RecordListItem(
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
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<RecordListItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(goodsCode)
        out.writeString(orderNumber)
        out.writeString(goodsLastMsg)
        out.writeString(updateTime)
        out.writeString(recordStatus)
        out.writeString(notReadCount)
        out.writeString(order_g_seq)
        out.writeString(order_d_seq)
        out.writeString(order_w_seq)
        out.writeString(custNo)
        out.writeString(entpCode)
        out.writeString(delyGbEntpCode)
        // inOrderAsk is written as a presence int followed by a value int: null writes 0, true
        // writes 1 then 1, and false writes 1 then 0. createFromParcel reads the second int only
        // when the first is non-zero.
        inOrderAsk?.let {
            out.writeInt(1)
            out.writeInt(if (inOrderAsk!!) 1 else 0)
        } ?: out.writeInt(0)
    }
}
