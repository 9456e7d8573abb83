/*
 * Holds the paging and filter request for the limit-buy list and writes it to a Parcel.
 * writeToParcel and CREATOR.createFromParcel must walk the fields in the same order: page size,
 * page index, sort string, then an item count followed by each Interval written by its own
 * writeToParcel.
 */
package com.dorviria.mobile.domain.data.model.limitbuy

import android.os.Parcel
import android.os.Parcelable

data class LimitBuyListParameter(
    var pageSize: Int = PAGE_SIZE,
    var pageIndex: Int = 1,
    var sortedAhead: String? = "",
    var intervals: List<LimitBuyTabItemResult.Interval> = emptyList()
): Parcelable {

    companion object {
        /**
         * Default page size when a caller passes none.
         */
        private const val PAGE_SIZE = 100
        @JvmField
        val CREATOR = object : Parcelable.Creator<LimitBuyListParameter> {
            override fun createFromParcel(source: Parcel) = LimitBuyListParameter(
                source.readInt(),
                source.readInt(),
                source.readString(),
                MutableList(source.readInt()) { LimitBuyTabItemResult.Interval.CREATOR.createFromParcel(source) }
            )

            override fun newArray(size: Int): Array<LimitBuyListParameter?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let{ _dest ->
            _dest.writeInt(pageSize)
            _dest.writeInt(pageIndex)
            _dest.writeString(sortedAhead)
            // The reader uses this count to size its list, so zero intervals writes only 0 and
            // nothing after it.
            _dest.writeInt(intervals.size)
            intervals.forEach { _interval ->
                _interval.writeToParcel(_dest, flags)
            }
        }
    }
}
