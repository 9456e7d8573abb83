/*
 * Carries one tracking-list filter group with its property options and count flags, and moves it
 * through an Android Parcel. The Parcel constructor must read fields in the same order
 * writeToParcel writes them: name, property list, showPropertyCount, showTotalCount, totalCount.
 * Each nullable non-string field is sent as a presence int followed by its value, with 0 meaning
 * null and 1 meaning present, so nulls survive the round trip.
 */
package com.dorviria.mobile.domain.data.model.track

import android.os.Parcel
import android.os.Parcelable

/**
 * 追蹤清單 篩選所需要的資料
 */
data class TrackFilterData(
    val name: String? = "",//篩選的名稱
    val propertyList: List<TrackFilterDataProperty>? = listOf(),
    val showPropertyCount: Boolean? = false,
    val showTotalCount: Boolean? = false,
    val totalCount: Int? = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TrackFilterData> {
        override fun createFromParcel(parcel: Parcel): TrackFilterData {
            return TrackFilterData(parcel)
        }

        override fun newArray(size: Int): Array<TrackFilterData?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),//篩選的名稱
        if (parcel.readInt() == 0) null else {
            mutableListOf<TrackFilterDataProperty>().apply {
                repeat(parcel.readInt()) {
                    add(TrackFilterDataProperty.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else {
            // Booleans travel as ints, and any nonzero value reads back as true.
            parcel.readInt() != 0
        },
        if (parcel.readInt() == 0) null else {
            parcel.readInt() != 0
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)//篩選的名稱
        if (propertyList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the elements so the reader knows how many
            // TrackFilterDataProperty entries follow.
            out.writeInt(propertyList.size)
            propertyList.forEach {
                it.writeToParcel(out, flags)
            }
        }

        if (showPropertyCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For example, true is written as the ints 1, 1 and false as 1, 0, while null writes
            // only 0.
            out.writeInt(showPropertyCount.let {
                if (it) 1 else 0
            })
        }
        if (showTotalCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(showTotalCount.let {
                if (it) 1 else 0
            })
        }
        if (totalCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(totalCount)
        }
    }
}
