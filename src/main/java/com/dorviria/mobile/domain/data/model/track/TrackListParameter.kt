/*
 * Describes a tracking-list request with goods codes, customer number, row count, host and filter
 * conditions, and parcels it field by field. The Parcel constructor must read in exactly the order
 * writeToParcel writes: goods codes, custNo, rowNum, host, then the filter count and each
 * ReqFilterData.
 */
package com.dorviria.mobile.domain.data.model.track

import android.os.Parcel
import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.commonFilter.ReqFilterData

/**
 * 取追蹤清單
 * @param goodsCode List  商品代號清單
 * @param custNo String  客戶代號
 * @param rowNum String  一頁行數
 * @param filterData List<ReqFilterData>  篩選條件
 * @param host String  mobile
 */
data class TrackListParameter(
    var goodsCode: MutableList<String?> = mutableListOf(),
    var custNo: String = "",
    var rowNum: String = "1",
    var host: String = "mobile",
    var filterData: List<ReqFilterData> = listOf()
) : Parcelable {

    /**
     * Starts with no goods codes and no filter conditions.
     */
    constructor(custNo: String, rowNum: String, host: String) : this(mutableListOf(), custNo, rowNum, host)

    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        (mutableListOf<ReqFilterData>().apply {
            repeat(parcel.readInt()) {
                add(ReqFilterData.CREATOR.createFromParcel(parcel))
            }
        })
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(goodsCode)
        out.writeString(custNo)
        out.writeString(rowNum)
        out.writeString(host)
        // The count goes first so the reader calls ReqFilterData.CREATOR that many times. An empty
        // list writes only 0.
        out.writeInt(filterData.size)
        filterData.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TrackListParameter> {
        override fun createFromParcel(parcel: Parcel): TrackListParameter {
            return TrackListParameter(parcel)
        }

        override fun newArray(size: Int): Array<TrackListParameter?> {
            return arrayOfNulls(size)
        }
    }
}
