/*
 * Carries a gift type string and an optional list of GiftsInfoResult items, and parcels them by
 * hand. writeToParcel and the private Parcel constructor must keep one order: the string, then a
 * presence flag, then the count and each item.
 */
package com.dorviria.mobile.domain.data.model.goods

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class ActivityGiftsResult(
    var giftsType: String? = "",
    var giftsInfo: MutableList<GiftsInfoResult>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActivityGiftsResult> {
            override fun createFromParcel(parcel: Parcel): ActivityGiftsResult = ActivityGiftsResult(parcel)

            override fun newArray(size: Int): Array<ActivityGiftsResult?> = arrayOfNulls(size)
        }
    }

    // A leading 0 marks a null list; otherwise the size and the items follow.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else MutableList(parcel.readInt()) { parcelableCreator<GiftsInfoResult>().createFromParcel(parcel) }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(giftsType)
        val list = giftsInfo
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: two items write 1, 2 and then both items' fields; an empty list writes 1
            // and 0, and reads back as an empty list, not null.
            dest.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(dest, flags)
            }
        }
    }
}
