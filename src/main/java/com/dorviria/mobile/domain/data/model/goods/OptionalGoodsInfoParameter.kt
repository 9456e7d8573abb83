/*
 * Describes an optional-goods offer and serializes it to an Android Parcel field by field:
 * category, receive code, a promoted count held as text, the goods entries and entpCode. Gson
 * reads the receive code from the optionalGoodsReceiveCode key. The Parcel constructor must mirror
 * writeToParcel exactly, because the list sits between the strings and any mismatch would shift
 * every later read.
 */
package com.dorviria.mobile.domain.data.model.goods

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OptionalGoodsInfoParameter(
    var categoryCode: String? = "",
    @SerializedName("optionalGoodsReceiveCode")
    var receiveCode: String? = "",
    var promoteNum: String? = "", //promoteGoodsCode的個數
    var optionalGoods: List<OptionalGoodsParameter>? = null,
    var entpCode: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a leading 0 marks a missing list, otherwise the size and the items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<OptionalGoodsParameter>(size)
            repeat(size) {
                list.add(OptionalGoodsParameter.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryCode)
        parcel.writeString(receiveCode)
        parcel.writeString(promoteNum)
        // For two goods this writes 1, then 2, then four strings per entry through
        // OptionalGoodsParameter.
        val goods = optionalGoods
        if (goods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goods.size)
            for (item in goods) {
                item.writeToParcel(parcel, flags)
            }
        }
        // Written after the list, so the constructor reads it last.
        parcel.writeString(entpCode)
    }

    companion object CREATOR : Parcelable.Creator<OptionalGoodsInfoParameter> {
        override fun createFromParcel(parcel: Parcel): OptionalGoodsInfoParameter {
            return OptionalGoodsInfoParameter(parcel)
        }

        override fun newArray(size: Int): Array<OptionalGoodsInfoParameter?> {
            return arrayOfNulls(size)
        }
    }
}
