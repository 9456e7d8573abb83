/*
 * Holds the result of a track-deletion request: the CommonResult status fields, the remaining
 * track count as text, and the goods still tracked, made Parcelable by hand. writeToParcel and the
 * private parcel constructor must keep the same field order. The nullable success flag takes one
 * or two ints, and the goods list is written as a count followed by each TrackListGoods.
 */
package com.dorviria.mobile.domain.data.model.track

import android.os.Parcel
import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class TrackDeleteListResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    var totalTrackCount: String = "",
    var goodsTrackList: MutableList<TrackListGoods> = mutableListOf(),
) : CommonResult(), Parcelable {
    private constructor(parcel: Parcel) : this(
        // a presence flag precedes the value; 0 means null
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        ArrayList<TrackListGoods>().apply {
            repeat(parcel.readInt()) {
                add(TrackListGoods.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable property to a local lets the null check smart-cast it to Boolean.
        val success = this.success
        // Writes null as a single 0, true as 1 then 1, and false as 1 then 0, which matches the
        // constructor's flag-then-value read.
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
        parcel.writeString(resultCode)
        parcel.writeString(resultMessage)
        parcel.writeString(resultException)
        parcel.writeString(totalTrackCount)
        // The count written here tells the constructor how many TrackListGoods to read back.
        parcel.writeInt(goodsTrackList.size)
        goodsTrackList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TrackDeleteListResult> {
        override fun createFromParcel(parcel: Parcel): TrackDeleteListResult {
            return TrackDeleteListResult(parcel)
        }

        override fun newArray(size: Int): Array<TrackDeleteListResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackDeleteListResult> = Creator()
    }
}
