/*
 * Parcels a tab's picked and unpicked image strings along with its type. The three strings are
 * written and read in the same fixed order so the positional constructor restores each field.
 */
package com.dorviria.mobile.domain.data.model.v2

import android.os.Parcel
import android.os.Parcelable

data class HeaderTabsResult(
    var pickTabImg: String? = "",
    var tabType: String? = "",
    var unpickTabImg: String? = "",
    ) : Parcelable {
    /**
     * Swapping any two reads here would silently exchange fields, since all three are plain
     * strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pickTabImg)
        parcel.writeString(tabType)
        parcel.writeString(unpickTabImg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeaderTabsResult> {
        override fun createFromParcel(parcel: Parcel): HeaderTabsResult {
            return HeaderTabsResult(parcel)
        }

        override fun newArray(size: Int): Array<HeaderTabsResult?> {
            return arrayOfNulls(size)
        }
    }
}
