/*
 * Describes one tab with a name, type, notify count and unread value, all nullable strings, and is
 * Parcelable so it can be passed between Android components.
 */
package com.dorviria.mobile.domain.data.model.zenrarel

import android.os.Parcel
import android.os.Parcelable

data class TabListItemResult(
    var tabName: String? = null,
    var tabType: String? = null,
    var notifyCount: String? = null,
    var unread: String? = null
) : Parcelable {
    /**
     * Reads the four strings in the order writeToParcel writes them, so reordering either side
     * silently swaps fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Null strings are written as null and read back as null.
        parcel.run {
            writeString(tabName)
            writeString(tabType)
            writeString(notifyCount)
            writeString(unread)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TabListItemResult> {
        override fun createFromParcel(parcel: Parcel): TabListItemResult {
            return TabListItemResult(parcel)
        }

        override fun newArray(size: Int): Array<TabListItemResult?> {
            return arrayOfNulls(size)
        }
    }
}
