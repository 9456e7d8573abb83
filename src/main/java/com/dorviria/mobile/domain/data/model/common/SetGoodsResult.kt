/*
 * Describes a set of goods (index, icons, code, title, component details, total amount) as a
 * Parcelable. The nullable detail list and total are written behind a 1/0 presence flag, and the
 * constructor consumes the same sequence, so both sides must change together.
 */
package com.dorviria.mobile.domain.data.model.common

import android.os.Parcel
import android.os.Parcelable

data class SetGoodsResult(
    var setGoodsIndex: String? = "",
    var setGoodsIcon: String? = "",
    var setGoodsIconArray: List<String>? = listOf(),
    var setGoodsCode: String? = "",
    var setGoodsTitle: String? = "",
    var setGoodsDetail: List<SetGoodsDetailResult>? = listOf(),
    var setGoodsTotalAmount: Int? = 1
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // The flag was nonzero, so a count follows and that many detail records are decoded in
            // place. For example, flag 1, count 2, then two five-string records.
            val size = parcel.readInt()
            mutableListOf<SetGoodsDetailResult>().apply {
                repeat(size) {
                    add(SetGoodsDetailResult.CREATOR.createFromParcel(parcel))
                }
            }
        },
        when (parcel.readInt()) {
            // A 0 flag yields null here, not the default of 1.
            0 -> null
            else -> parcel.readInt()
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(setGoodsIndex)
        writeString(setGoodsIcon)
        writeStringList(setGoodsIconArray)
        writeString(setGoodsCode)
        writeString(setGoodsTitle)
        setGoodsDetail?.let {
            writeInt(1)
            writeInt(it.size)
            // Details carry no per-item header, so the count written above is what tells the
            // reader where they end.
            it.forEach { setGoodsDetailResult -> setGoodsDetailResult.writeToParcel(parcel, flags) }
        } ?: writeInt(0)
        setGoodsTotalAmount?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SetGoodsResult> {
        override fun createFromParcel(parcel: Parcel): SetGoodsResult {
            return SetGoodsResult(parcel)
        }

        override fun newArray(size: Int): Array<SetGoodsResult?> {
            return arrayOfNulls(size)
        }
    }
}
