/*
 * Carries a liveCode and custNo pair through a Parcel, so the two strings must be written and read
 * in the same order.
 */
package com.dorviria.mobile.domain.data.model.live

import android.os.Parcel
import android.os.Parcelable

data class VideoParameter(
    var liveCode: String? = "",
    var custNo: String? = "",)
:Parcelable{
    companion object{
        @JvmField val CREATOR: Parcelable.Creator<VideoParameter> = Creator()
    }

    class Creator: Parcelable.Creator<VideoParameter> {
        override fun createFromParcel(parcel: Parcel): VideoParameter {
            // Reads the strings in the order writeToParcel writes them, so swapping either side
            // would exchange liveCode and custNo.
            return VideoParameter(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<VideoParameter?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null fields are written as null strings and come back as null from readString.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(liveCode)
        out.writeString(custNo)
    }
}
