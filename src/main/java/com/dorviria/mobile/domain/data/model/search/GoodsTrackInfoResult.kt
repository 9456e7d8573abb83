/*
 * Parcelable result holding a goods code, a nullable track flag and a total count kept as text.
 * writeToParcel writes the code, then the flag as a presence int followed by 1 or 0, then the
 * count. Creator.createFromParcel must read them back in exactly that order, so a field added or
 * moved in one method has to be mirrored in the other.
 */
package com.dorviria.mobile.domain.data.model.search

import android.os.Parcel
import android.os.Parcelable

data class GoodsTrackInfoResult(
    var goodsCode: String? = "",
    var isTrack: Boolean? = false,
    var totalTrackCount: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goodsCode)
        // presence flag first, then the value itself
        isTrack.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(totalTrackCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GoodsTrackInfoResult> {
        override fun createFromParcel(parcel: Parcel): GoodsTrackInfoResult {
            // A leading 0 gives null for isTrack without reading another int; otherwise the next
            // int maps nonzero to true and 0 to false.
            return GoodsTrackInfoResult(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GoodsTrackInfoResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsTrackInfoResult> = Creator()
    }
}
