/*
 * Holds the status fields returned by an add-to-cart script call and moves them between Android
 * components through a Parcel. writeToParcel and the CREATOR handle the six strings in the same
 * fixed order, so the two must change together.
 */
package com.dorviria.mobile.domain.data.model.goods.goodsinfo.addcartmodel

import android.os.Parcel
import android.os.Parcelable

data class GoodsInfoAddCartJSData(

    var statusMsg: String? = "",

    var status: String? = "",

    var forwardUrl: String? = "",

    var msgType: String? = "",

    var cartCount: String? = "",

    var resultCode: String? = ""

) : Parcelable {

    /**
     * Writes fields in constructor order, and createFromParcel reads them back by position, so
     * adding or reordering a field here needs the same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(statusMsg)
        parcel.writeString(status)
        parcel.writeString(forwardUrl)
        parcel.writeString(msgType)
        parcel.writeString(cartCount)
        parcel.writeString(resultCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsInfoAddCartJSData> {
        override fun createFromParcel(parcel: Parcel): GoodsInfoAddCartJSData {
            return GoodsInfoAddCartJSData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GoodsInfoAddCartJSData?> {
            return arrayOfNulls(size)
        }
    }
}
