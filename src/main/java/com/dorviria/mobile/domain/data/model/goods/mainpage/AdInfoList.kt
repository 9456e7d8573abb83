/*
 * Holds a column's type, background color and list of ad results as a Parcelable. writeToParcel
 * and the Parcel constructor share one layout: two strings, then the list. Both must change
 * together.
 */
package com.dorviria.mobile.domain.data.model.goods.mainpage

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.v2.AdInfoResult

data class AdInfoList(
    var columnType: String? = "",
    var columnBgColor: String? = "",
    var adInfo : List<AdInfoResult>? = null
) : Parcelable  {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            val size  = parcel.readInt()
            ArrayList<AdInfoResult>(size).apply {
                for(i in 0 until size)
                    add(AdInfoResult.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(columnType)
        parcel.writeString(columnBgColor)
        // An empty list writes flag 1 and size 0, so it comes back as an empty list, not null.
        adInfo.let {
            if (it != null)
            {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { item ->
                    item.writeToParcel(parcel,flags)
                }
            } else parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdInfoList> {
        override fun createFromParcel(parcel: Parcel): AdInfoList {
            return AdInfoList(parcel)
        }

        override fun newArray(size: Int) = arrayOfNulls<AdInfoList>(size)
    }
}
