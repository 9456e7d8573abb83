/*
 * Carries six nullable Boolean flags through an Android Parcel while keeping null distinct from
 * false. writeToParcel writes each flag as a presence int and, only if the flag is present, a
 * value int. CREATOR.createFromParcel reads the flags back in the same declaration order. Adding,
 * removing or reordering a flag therefore means changing both sides together.
 */
package com.dorviria.mobile.domain.data.model.goods.goodsinfo.result

import android.os.Parcel
import android.os.Parcelable

data class GoodsInfoEvsaRio(
    var isSetGoods: Boolean? = false,
    var isSimGoods: Boolean? = false,
    var isSpeedArrive: Boolean? = false,
    var isNeedOverScroll: Boolean? = true,
    var isLastPageItem: Boolean? = true,
    var isFrom5H: Boolean? = false
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A presence int of 0 means null, and no value int follows. A 1 means the next int holds
        // the flag, so false is written as 1 then 0 and true as 1 then 1.
        if (isSetGoods == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isSetGoods!!) 1 else 0)
        }

        if (isSimGoods == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isSimGoods!!) 1 else 0)
        }

        if (isSpeedArrive == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isSpeedArrive!!) 1 else 0)
        }

        if (isNeedOverScroll == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isNeedOverScroll!!) 1 else 0)
        }

        if (isLastPageItem == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isLastPageItem!!) 1 else 0)
        }

        if (isFrom5H == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isFrom5H!!) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoodsInfoEvsaRio> {
            override fun createFromParcel(parcel: Parcel): GoodsInfoEvsaRio {
                // Each argument first reads a presence int, and only when it is non-zero reads a
                // second int, where any non-zero value gives true. Arguments are evaluated left to
                // right, which matches the write order above.
                return GoodsInfoEvsaRio(
                    if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                    if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                    if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                    if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                    if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                    if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
                )
            }

            override fun newArray(size: Int): Array<GoodsInfoEvsaRio?> = arrayOfNulls(size)
        }
    }
}
