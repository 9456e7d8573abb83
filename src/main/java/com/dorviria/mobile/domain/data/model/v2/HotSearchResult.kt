/*
 * Carries an icon string and an optional list of content entries, and writes both into an Android
 * Parcel so that CREATOR can rebuild an equal object on the other side. writeToParcel and the
 * Parcel constructor must keep the same order: the string first, then a 0/1 presence flag, then
 * the list size and each item's own record.
 */
package com.dorviria.mobile.domain.data.model.v2

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

/**
 * 熱門搜尋結果
 */
data class HotSearchResult(
    var hotSearchIcon: String? = null, //熱門搜尋標題icon
    var hotSearchContent: List<HotSearchContentResult>? = null //熱門搜尋內容
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // a 0 flag marks a null list, otherwise the size and the items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<HotSearchContentResult>(size)
            var index = 0
            // An empty list is written as flag 1 and size 0, so it reads back as an empty list,
            // not null. Size 2 reads two item records.
            while (index != size) {
                list.add(HotSearchContentResult.CREATOR.createFromParcel(parcel))
                index++
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hotSearchIcon)
        val content = hotSearchContent
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(content.size)
            for (item in content) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotSearchResult> {
        override fun createFromParcel(parcel: Parcel): HotSearchResult {
            return HotSearchResult(parcel)
        }

        override fun newArray(size: Int): Array<HotSearchResult?> {
            return arrayOfNulls(size)
        }
    }


}
