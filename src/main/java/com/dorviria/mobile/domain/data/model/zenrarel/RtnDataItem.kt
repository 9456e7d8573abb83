/*
 * Holds one goods or order record as 23 nullable string properties and lets Android pass it
 * between components as a Parcelable. writeToParcel writes every property in declaration order,
 * and the secondary constructor reads them back in that same order, so the two lists must stay
 * aligned. CREATOR is what the framework calls to rebuild instances and arrays from a Parcel.
 */
package com.dorviria.mobile.domain.data.model.zenrarel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this class and its
 * members.
 */
@Keep
data class RtnDataItem(
    var queryCode : String? = null,
    var goodsCode : String? = null,
    var goodsName : String? = null,
    var goodsImg : String? = null,
    var goodsPrice : String? = null,
    var orderNumber : String? = null,
    var orderGoodsPrice : String? = null,
    var deliveryStatus : String? = null,
    var goodsLastMsg: String? = null,
    var updateTime : String? = null,
    var recordStatus : String? = null,
    var notReadCount : String? = null,
    var order_g_seq: String? = null,
    var order_d_seq: String? = null,
    var order_w_seq: String? = null,
    var custNo: String? = null,
    var custName: String? = null,
    var deliveryType : String? = null,
    var entpCode : String ? = null,
    var delyGbEntpCode : String ? = null,
    var isLargeMachine : String? = null,
    var delyType : String? = null,
    var saleString: String? = null
) : Parcelable {
    /**
     * Each readString takes the next value by position only, so the nth read fills the nth
     * primary-constructor parameter. Adding, removing or reordering a property without the same
     * change in writeToParcel shifts values into the wrong fields. A null written as a string
     * comes back as null.
     */
    constructor(parcel: Parcel) : this(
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
    ) {
    }

    /**
     * The flags argument is ignored; the output depends only on the current property values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(queryCode)
        parcel.writeString(goodsCode)
        parcel.writeString(goodsName)
        parcel.writeString(goodsImg)
        parcel.writeString(goodsPrice)
        parcel.writeString(orderNumber)
        parcel.writeString(orderGoodsPrice)
        parcel.writeString(deliveryStatus)
        parcel.writeString(goodsLastMsg)
        parcel.writeString(updateTime)
        parcel.writeString(recordStatus)
        parcel.writeString(notReadCount)
        parcel.writeString(order_g_seq)
        parcel.writeString(order_d_seq)
        parcel.writeString(order_w_seq)
        parcel.writeString(custNo)
        parcel.writeString(custName)
        parcel.writeString(deliveryType)
        parcel.writeString(entpCode)
        parcel.writeString(delyGbEntpCode)
        parcel.writeString(isLargeMachine)
        parcel.writeString(delyType)
        // This write is last, matching the last readString in the parcel constructor.
        parcel.writeString(saleString)
    }

    /**
     * Returns 0 because only strings are written and no file descriptors are involved.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RtnDataItem> {
        override fun createFromParcel(parcel: Parcel): RtnDataItem {
            return RtnDataItem(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<RtnDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
