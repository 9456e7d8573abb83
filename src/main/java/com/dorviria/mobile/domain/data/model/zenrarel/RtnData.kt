/*
 * Wraps one nullable token string and copies it into a parcel as a single string entry, which
 * createFromParcel reads back.
 */
package com.dorviria.mobile.domain.data.model.zenrarel

import android.os.Parcel
import android.os.Parcelable

data class RtnData(
    var token: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RtnData> {

            override fun createFromParcel(parcel: Parcel) = RtnData(
                parcel.readString()
            )

            override fun newArray(size: Int): Array<RtnData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Parcel's string calls carry null, so a null token comes back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(token)
    }
}
