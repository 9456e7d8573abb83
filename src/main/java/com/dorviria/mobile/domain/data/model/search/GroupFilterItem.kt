/*
 * Parcelable pairing a title with a nullable list of FilterListItem entries. The list goes out as
 * a presence int, then its size, then each item through its own writeToParcel, and the title
 * follows. createFromParcel reverses this and rebuilds each entry with FilterListItem.CREATOR.
 * Both sides therefore depend on FilterListItem reading back exactly what it writes.
 */
package com.dorviria.mobile.domain.data.model.search

import android.os.Parcel
import android.os.Parcelable

data class GroupFilterItem(
    val content: List<FilterListItem>? = listOf(),
    val title: String? = ""
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        content.let{
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                // The size tells the reader how many items to rebuild. For an empty list the
                // stream holds 1 then 0, and it comes back as an empty list, not null.
                parcel.writeInt(it.size)
                it.forEach { item -> item.writeToParcel(parcel, flags)}
            }
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GroupFilterItem> {
        override fun createFromParcel(parcel: Parcel): GroupFilterItem {
            return GroupFilterItem(
                parcel.readInt().let {
                    if (it != 0) parcel.readInt().let { size ->
                        val filterList = ArrayList<FilterListItem>(size)
                        repeat(size) {
                            filterList.add(FilterListItem.CREATOR.createFromParcel(parcel))
                        }
                        filterList
                    }
                    else null },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GroupFilterItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupFilterItem> = Creator()
    }
}
