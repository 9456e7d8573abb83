/*
 * Carries a gift title, a gift type and an optional list of MineBexResult entries, and parcels
 * them for Android. writeToParcel writes both strings, then a presence flag, the list size and
 * each element through the element's own writeToParcel. Creator.createFromParcel reads them back
 * in the same order and hands each element to MineBexResult.CREATOR, so the nested layouts stay
 * aligned.
 */
package com.dorviria.mobile.domain.data.model.common

import android.os.Parcel
import android.os.Parcelable

data class GiftResult(

    var giftTitle:String? = "",
    var giftType:String? = "",
    var mineBex:List<MineBexResult>? = null
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(giftTitle)
      dest.writeString(giftType)

        // A null list writes a single 0 and no size, and the reader turns that back into null. An
        // empty list writes 1 then 0 and comes back as an empty ArrayList.
        if (mineBex == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Same layout as the other lists: flag, size, then elements. Each MineBexResult also
            // writes its own nested list.
            dest.writeInt(mineBex!!.size)
            mineBex!!.forEach {
                it.writeToParcel(dest,flags)
            }
        }
    }


    class Creator : Parcelable.Creator<GiftResult> {
        override fun createFromParcel(parcelIn: Parcel): GiftResult {
            return GiftResult(
                    parcelIn.readString(),
                    parcelIn.readString(),
                    if (parcelIn.readInt() == 0) null else {
                        val tt = parcelIn.readInt()
                        ArrayList<MineBexResult>(tt).apply {
                            repeat(tt){
                                // Each nested read must consume exactly what
                                // MineBexResult.writeToParcel wrote. Otherwise every later
                                // element reads misaligned data.
                                add(MineBexResult.CREATOR.createFromParcel(parcelIn))
                            }
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<GiftResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftResult> = Creator()
    }
}
