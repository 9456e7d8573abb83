/*
 * Carries a spec position, type number and type name between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order. CREATOR rebuilds each
 * instance through that constructor.
 */
package com.dorviria.mobile.domain.data.model.goods.goodspecsplit

import android.os.Parcel
import android.os.Parcelable

data class TempGoodsSpec (
    val specPosition: Int? = 0,
    val typeNum: Int? = 0,
    val typeName: String? = "") : Parcelable {
    /**
     * Each nullable Int is read as a presence flag and then, only if the flag is nonzero, its
     * value. So a null Int takes one slot and a set one takes two.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        specPosition.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } }
        typeNum.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } }
        parcel.writeString(typeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TempGoodsSpec> {
        override fun createFromParcel(parcel: Parcel): TempGoodsSpec {
            return TempGoodsSpec(parcel)
        }

        override fun newArray(size: Int) = arrayOfNulls<TempGoodsSpec>(size)
    }
}
