/*
 * Holds a code, a gift content string, an optional ActionResult and an optional list of
 * GoodsdtResult, and is parcelled as one element of GiftResult's list. writeToParcel writes the
 * two strings, then a flag followed by the action's own data, then a flag, the size and each goods
 * entry. Creator.createFromParcel reads that sequence back and passes the nested reads to
 * ActionResult.CREATOR and GoodsdtResult.CREATOR.
 */
package com.dorviria.mobile.domain.data.model.common

import android.os.Parcel
import android.os.Parcelable

data class MineBexResult(

    var mineBexCode:String? = "",
    var giftContent:String? = "",
    var action:ActionResult? = null,
    var giftGoodsdt:List<GoodsdtResult>? = null

):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mineBexCode)
        dest.writeString(giftContent)

        // The action flag comes before its nested data so the reader knows whether to call
        // ActionResult.CREATOR. With a null action, nothing follows the 0.
        if (action == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            action?.writeToParcel(dest,flags)
        }

        if (giftGoodsdt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(giftGoodsdt!!.size)
            giftGoodsdt!!.forEach {
                it.writeToParcel(dest,flags)
            }
        }
    }


    class Creator : Parcelable.Creator<MineBexResult> {
        override fun createFromParcel(parcelIn: Parcel): MineBexResult {
            return MineBexResult(
                    parcelIn.readString(),
                    parcelIn.readString(),
                    if (parcelIn.readInt() == 0) null else ActionResult.CREATOR.createFromParcel(parcelIn),
                    if (parcelIn.readInt() == 0) null else {
                        val tt = parcelIn.readInt()
                        ArrayList<GoodsdtResult>(tt).apply {
                            repeat(tt){
                                add(GoodsdtResult.CREATOR.createFromParcel(parcelIn))
                            }
                        }
                    }

            )
        }

        override fun newArray(size: Int): Array<MineBexResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MineBexResult> = Creator()
    }
}
