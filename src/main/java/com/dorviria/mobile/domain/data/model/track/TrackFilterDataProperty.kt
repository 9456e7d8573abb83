/*
 * Holds one filter property option with its code, name and goods count, and moves it through a
 * Parcel in a fixed order: goodsCount, propertyCode, propertyName.
 */
package com.dorviria.mobile.domain.data.model.track

import android.os.Parcel
import android.os.Parcelable

data class TrackFilterDataProperty(
    val goodsCount: Int? = 0,
    val propertyCode: String? = "",
    val propertyName: String? = "",
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TrackFilterDataProperty> {
        override fun createFromParcel(parcel: Parcel): TrackFilterDataProperty {
            return TrackFilterDataProperty(parcel)
        }

        override fun newArray(size: Int): Array<TrackFilterDataProperty?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.let {
            if (it.readInt() == 0) null else it.readInt()
        },
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The inner writeInt(1) runs while the argument is being evaluated, before the outer
        // write. So 5 becomes the ints 1, 5 and null becomes a single 0, which matches the
        // flag-then-value read in the Parcel constructor.
        out.writeInt(goodsCount?.let {
            out.writeInt(1)
            it
        } ?: 0)
        out.writeString(propertyCode)
        out.writeString(propertyName)
    }
}
