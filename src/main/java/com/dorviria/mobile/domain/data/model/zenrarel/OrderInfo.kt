/*
 * Holds one order's status, goods codes, detail info, total price and orderer name as nullable
 * strings, and lets Android pass it between components in a Parcel. writeToParcel writes the seven
 * fields in constructor order, and CREATOR reads them back by position in that same order, so
 * adding, removing or reordering a field needs matching edits in both places.
 */
package com.dorviria.mobile.domain.data.model.zenrarel

import android.os.Parcel
import android.os.Parcelable

data class OrderInfo(
        var orderStatus: String? = null,
        var entpGoodsCode: String? = null,//廠商編號
        var goodsCode: String? = null,
        var goodsDtCode: String? = null,
        var goodsDtInfo: String? = null,
        var orderTotalPrice: String? = null,//商品總金額
        var orderName: String? = null)//訂購人姓名

    : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderStatus)
        out.writeString(entpGoodsCode)
        out.writeString(goodsCode)
        out.writeString(goodsDtCode)
        out.writeString(goodsDtInfo)
        out.writeString(orderTotalPrice)
        out.writeString(orderName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderInfo> {
        override fun createFromParcel(parcel: Parcel): OrderInfo {
            // Each readString fills the next constructor parameter, matching the order used by
            // writeToParcel.
            return OrderInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<OrderInfo?> {
            return arrayOfNulls(size)
        }
    }
}
