/*
 * A Parcelable holder for the seven nullable strings of a goods-tracking request, where host
 * defaults to "mobile" when built in code. writeToParcel writes the fields in constructor order,
 * and CREATOR rebuilds the object by reading them back positionally in that same order, so the two
 * lists must be changed together.
 */
package com.dorviria.mobile.domain.data.model.search

import android.os.Parcel
import android.os.Parcelable

data class SetGoodsTrackInfoParameter(
        /**
         * 商品代號
         */
        var goodsCode: String? = null,
        /**
         * 用戶編號
         */
        var custNo: String? = null,
        var isTrack: String? = null,
        /**
         * 裝置識別，預設 "mobile"
         */
        var host: String? = "mobile",
        /**
         *  第二規格代碼
         */
        var goodsDtCode: String? = null,
        var CategoryCode: String? = null,

        /*到貨通知預購數*/
        var expect_qty: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null fields go through writeString as null, so they are written and read back as null and
     * keep their order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(goodsCode)
        out.writeString(custNo)
        out.writeString(isTrack)
        out.writeString(host)
        out.writeString(goodsDtCode)
        out.writeString(CategoryCode)
        out.writeString(expect_qty)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SetGoodsTrackInfoParameter> = object : Parcelable.Creator<SetGoodsTrackInfoParameter> {
            override fun createFromParcel(parcel: Parcel): SetGoodsTrackInfoParameter {
                // Arguments are positional, so a swapped read would silently put one field's value
                // into another. Explicit nulls also override defaults, so a null host stays null
                // rather than becoming "mobile".
                return SetGoodsTrackInfoParameter(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<SetGoodsTrackInfoParameter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
