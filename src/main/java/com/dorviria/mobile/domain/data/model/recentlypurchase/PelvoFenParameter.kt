/*
 * Carries paging and filter request values and lets them cross Android Parcels: writeToParcel
 * writes five strings, then a filter count, then each filter, and CREATOR reads them back in that
 * same order.
 */
package com.dorviria.mobile.domain.data.model.recentlypurchase

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.commonFilter.ReqFilterData

data class PelvoFenParameter(
    var host: String = "mobile",
    var custNo: String = "",
    var nowPage: String = "",
    var pageSize: String = "10",
    var appCallFrom: String = "",
    var filterData: List<ReqFilterData> = emptyList()
) : Parcelable {
    companion object {
        const val SourceHome = "homepage"
        @JvmField
        val CREATOR = object : Parcelable.Creator<PelvoFenParameter> {
            override fun createFromParcel(parcel: Parcel): PelvoFenParameter {
                // Every String field is non-null, so writeToParcel never writes a null and
                // readString()!! only throws on a parcel that writeToParcel did not produce.
                return PelvoFenParameter(
                    host = parcel.readString()!!,
                    custNo = parcel.readString()!!,
                    nowPage = parcel.readString()!!,
                    pageSize = parcel.readString()!!,
                    appCallFrom = parcel.readString()!!,
                    filterData = mutableListOf<ReqFilterData>().also { source ->
                        repeat(parcel.readInt()) { source.add(ReqFilterData.CREATOR.createFromParcel(parcel)) }
                    }
                )
            }

            override fun newArray(size: Int): Array<PelvoFenParameter?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(host)
        out.writeString(custNo)
        out.writeString(nowPage)
        out.writeString(pageSize)
        out.writeString(appCallFrom)
        // The count goes first so createFromParcel knows how many ReqFilterData to read; an empty
        // list writes 0 and reads back as an empty list.
        out.writeInt(filterData.size)
        filterData.forEach { it.writeToParcel(out, flags) }
    }
}
