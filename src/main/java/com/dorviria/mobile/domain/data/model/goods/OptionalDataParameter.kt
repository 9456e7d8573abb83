/*
 * Holds a selection flag kept as text, the promoted goods codes and an optional info block, and
 * turns them into and back from an Android Parcel. The Parcel constructor reads in the same order
 * writeToParcel writes: the flag string, the string list, an int marker, and then, when the marker
 * is 1, the info block laid out by OptionalGoodsInfoParameter.
 */
package com.dorviria.mobile.domain.data.model.goods

import android.os.Parcel
import android.os.Parcelable

data class OptionalDataParameter(
    var isSelected: String? = "false",
    var promoteGoodsCode: List<String>? = null, //被促銷的商品編號
    var optionalGoodsInfo: OptionalGoodsInfoParameter? = null
) : GoodsDataParameter(), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        // a leading 0 marks a missing info block
        if (parcel.readInt() == 0) null else OptionalGoodsInfoParameter.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(isSelected)
        parcel.writeStringList(promoteGoodsCode)
        // A local copy lets the null check smart cast even though the property is a mutable var.
        val info = optionalGoodsInfo
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            info.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OptionalDataParameter> = object :
            Parcelable.Creator<OptionalDataParameter> {
            override fun createFromParcel(parcel: Parcel): OptionalDataParameter {
                return OptionalDataParameter(parcel)
            }

            override fun newArray(size: Int): Array<OptionalDataParameter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
