/*
 * Models one limit-buy tab: a title, a subtitle and an optional list of display time windows. Both
 * the tab and each window can be written to a Parcel. The tab writes its title, then a presence
 * flag for intervals, then its subtitle. When the flag is 1, the count and each Interval come
 * between the flag and the subtitle, and createFromParcel reads them back in exactly that order.
 */
package com.dorviria.mobile.domain.data.model.limitbuy

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

data class LimitBuyTabItemResult(
    val title: String? = null,
    val intervals: List<Interval>? = null,
    var subtitle: String? = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LimitBuyTabItemResult> {
            override fun createFromParcel(source: Parcel): LimitBuyTabItemResult {
                // A flag of 0 gives null and no count is read. Otherwise the next int is the
                // count, so reading 1 then 2 rebuilds a list of two Intervals.
                return LimitBuyTabItemResult(
                    source.readString(),
                    if (source.readInt() == 0) null
                    else Array(source.readInt()) { Interval.CREATOR.createFromParcel(source) }.toMutableList(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<LimitBuyTabItemResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let{ _dest ->
            _dest.writeString(title)
            // A null list and an empty list stay distinct: null writes 0, while an empty list
            // writes 1 then 0.
            if (intervals == null) {
                _dest.writeInt(0)
            } else {
                _dest.writeInt(1)
                _dest.writeInt(intervals.size)
                intervals.forEach {
                    it.writeToParcel(_dest, flags)
                }
            }
            _dest.writeString(subtitle)
        }
    }

    /**
     * One display window; Gson fills the dates from the fsShowStartDate and fsShowEndDate JSON
     * keys.
     */
    data class Interval(
        @SerializedName("fsShowStartDate")
        val startDate: Date? = null,
        @SerializedName("fsShowEndDate")
        val endDate: Date? = null
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Interval> {
                override fun createFromParcel(source: Parcel): Interval {
                    return Interval(
                        source.readSerializable() as Date?,
                        source.readSerializable() as Date?
                    )
                }

                override fun newArray(size: Int): Array<Interval?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Each Date goes through writeSerializable, and the Creator casts it back to Date? in
            // the same start-then-end order.
            dest.let { _dest ->
                _dest.writeSerializable(this.startDate)
                _dest.writeSerializable(this.endDate)
            }
        }
    }
}
