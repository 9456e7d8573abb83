/*
 * Holds one filter property's code, name and goods count and writes it into an Android Parcel, so
 * it can be passed between components and rebuilt through CREATOR.
 */
package com.dorviria.mobile.domain.data.model.commonFilter

import android.os.Parcel
import android.os.Parcelable

data class RespFilterProperty(
    val propertyCode: String? = "",
    val propertyName: String? = "",
    val goodsCount: Int? = 0
) : Parcelable {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(propertyCode)
        parcel.writeString(propertyName)
        // A presence flag precedes the count so that null survives the round trip
        if (goodsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goodsCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RespFilterProperty> {
            override fun createFromParcel(parcel: Parcel): RespFilterProperty {
                // Reads must follow the write order exactly: two strings, then the flag, then the
                // count only when the flag is non-zero. For example, a count of 5 is written as 1
                // then 5 and read back as 5, while a null count is written as 0 alone and read
                // back as null.
                return RespFilterProperty(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<RespFilterProperty?> {
                return arrayOfNulls(size)
            }
        }
    }
}
