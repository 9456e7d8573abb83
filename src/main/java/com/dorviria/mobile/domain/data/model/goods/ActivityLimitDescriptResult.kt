/*
 * Holds an activity's title, duration, ways, description, notice strings and gift groups, and
 * parcels them by hand. Four strings go first, then the notices list, then a presence flag, a
 * count and each ActivityGiftsResult. The private constructor reads in exactly that order, so a
 * new field must go at the same position on both sides.
 */
package com.dorviria.mobile.domain.data.model.goods

import android.os.Parcel
import android.os.Parcelable

data class ActivityLimitDescriptResult(
    var activityTitle: String? = "",
    var activityDuration: String? = "",
    var activityWays: String? = "",
    var activityDescription: String? = "",
    var activityNotices: MutableList<String>? = null,
    var activityGifts: MutableList<ActivityGiftsResult>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActivityLimitDescriptResult> {
            override fun createFromParcel(parcel: Parcel): ActivityLimitDescriptResult {
                return ActivityLimitDescriptResult(parcel)
            }

            override fun newArray(size: Int): Array<ActivityLimitDescriptResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    // A leading 0 marks a null gift list; otherwise the size and the items follow.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null
        else MutableList(parcel.readInt()) { ActivityGiftsResult.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(activityTitle)
        dest.writeString(activityDuration)
        dest.writeString(activityWays)
        dest.writeString(activityDescription)
        // A null notices list is written as a -1 length, which createStringArrayList reads back as
        // null, so null and empty stay distinct.
        dest.writeStringList(activityNotices)
        val list = activityGifts
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (item in list) {
                // Each gift group writes its own string and nested gift list inline, and
                // ActivityGiftsResult.CREATOR consumes them in the same sequence.
                item.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
