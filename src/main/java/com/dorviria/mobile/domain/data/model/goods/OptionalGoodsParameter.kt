/*
 * Holds one promoted goods entry as four non-null strings. It can be copied through clone and is
 * sent through an Android Parcel in the fixed order code, type code, number, discount.
 */
package com.dorviria.mobile.domain.data.model.goods

import android.os.Parcel
import android.os.Parcelable

data class OptionalGoodsParameter(
    var goodsCode: String = "", //被促銷的商品編號
    var goodsTypeCode: String = "",
    var goodsNum: String = "", //被促銷商品對應的購買數量
    var goodsPriceDiscount: String = "" // 折扣金額
) : Cloneable, Parcelable {
    /**
     * Uses Object.clone, which makes a shallow field copy. Strings are immutable, so reassigning a
     * copy's fields leaves the original unchanged.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Each !! throws if a string comes back null, which writeToParcel never produces because every
     * field is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goodsCode)
        parcel.writeString(goodsTypeCode)
        parcel.writeString(goodsNum)
        parcel.writeString(goodsPriceDiscount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptionalGoodsParameter> {
        override fun createFromParcel(parcel: Parcel): OptionalGoodsParameter {
            return OptionalGoodsParameter(parcel)
        }

        override fun newArray(size: Int): Array<OptionalGoodsParameter?> {
            return arrayOfNulls(size)
        }
    }
}
