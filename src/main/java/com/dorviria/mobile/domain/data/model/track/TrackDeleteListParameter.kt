/*
 * Carries a track-deletion request: the goods codes, customer number, host, select-all flag and
 * filter entries, made Parcelable by hand. writeToParcel writes the fields in a fixed order, and
 * the private parcel constructor reads them back in that same order, so the two must change
 * together.
 */
package com.dorviria.mobile.domain.data.model.track

import android.os.Parcel
import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.commonFilter.ReqFilterData

data class TrackDeleteListParameter(
    var goodsCode: List<String> = mutableListOf(),        //商品代碼/編號
    var custNo: String = "",           //顧客編號
    var host: String = "mobile",
    var isAllSelected: String = "0",
    var filterData: List<ReqFilterData> = emptyList()
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ArrayList<ReqFilterData>().apply {
            // Reads the count written by writeToParcel and then that many ReqFilterData entries,
            // so a count of 0 gives an empty list.
            repeat(parcel.readInt()) {
                add(ReqFilterData.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(goodsCode)
        parcel.writeString(custNo)
        parcel.writeString(host)
        parcel.writeString(isAllSelected)
        // The size is written first so the reader knows how many entries follow.
        parcel.writeInt(filterData.size)
        filterData.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TrackDeleteListParameter> {
        override fun createFromParcel(parcel: Parcel): TrackDeleteListParameter {
            return TrackDeleteListParameter(parcel)
        }

        override fun newArray(size: Int): Array<TrackDeleteListParameter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackDeleteListParameter> = Creator()
    }
}
