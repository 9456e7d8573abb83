/*
 * Models one selectable filter option (a key, a display title and a nullable selection flag) that
 * can be written to and read from a Parcel.
 */
package com.dorviria.mobile.domain.data.model.search

import android.os.Parcel
import android.os.Parcelable

data class FilterListItem(
    var key: String? = "",
    var title: String? = "",
    var isSelected: Boolean? = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FilterListItem> {
        override fun createFromParcel(parcel: Parcel): FilterListItem = FilterListItem(parcel)

        override fun newArray(size: Int): Array<FilterListItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(title)
        // A non-null flag writes marker 1 and then 1 or 0, while null writes only marker 0, which
        // the constructor reads back as null.
        isSelected?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
    }

    private constructor(parcel: Parcel) : this(
            key = parcel?.readString(),
            title = parcel?.readString(),
            isSelected = if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )
}
