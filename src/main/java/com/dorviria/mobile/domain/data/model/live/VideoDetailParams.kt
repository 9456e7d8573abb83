/*
 * Wraps a VideoParameter with a host tag that defaults to mobile, as a Parcelable. writeToParcel
 * writes the host, then a 0/1 flag, then the nested data only when it is present. createFromParcel
 * reads these back in the same order.
 */
package com.dorviria.mobile.domain.data.model.live

import android.os.Parcel
import android.os.Parcelable

data class VideoDetailParams (
        var host: String? = "mobile",
        var data: VideoParameter? = null) : Parcelable {

    /**
     * Lets callers supply only the data, keeping host at its default of mobile.
     */
    constructor(data: VideoParameter?):this() {
        this.data = data
    }

    companion object CREATOR : Parcelable.Creator<VideoDetailParams> {
        override fun createFromParcel(parcel: Parcel): VideoDetailParams {
            return VideoDetailParams(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else VideoParameter.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<VideoDetailParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(host)
        // A leading int marks whether the nested data follows
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }
}
