/*
 * Parcelable record of a named, typed count with a total track count and a price string;
 * writeToParcel and CREATOR hand-code the same field sequence so an instance can be rebuilt from a
 * Parcel.
 */
package com.dorviria.mobile.domain.data.model.user

import android.os.Parcel
import android.os.Parcelable

data class CountInfo(
    var name: String = "",
    var type: String = "",
    var count: Int = 0,
    var totalTrackCount: Int = 0,
    var price: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the reads in createFromParcel exactly, since a Parcel stores
     * values by position rather than by key.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(type)
        out.writeInt(count)
        out.writeInt(totalTrackCount)
        out.writeString(price)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountInfo> = object : Parcelable.Creator<CountInfo> {
            // Strings are asserted non-null with !!, which matches writeToParcel, where only
            // non-null properties are written.
            override fun createFromParcel(parcel: Parcel): CountInfo {
                return CountInfo(
                    name = parcel.readString()!!,
                    type = parcel.readString()!!,
                    count = parcel.readInt(),
                    totalTrackCount = parcel.readInt(),
                    price = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CountInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
