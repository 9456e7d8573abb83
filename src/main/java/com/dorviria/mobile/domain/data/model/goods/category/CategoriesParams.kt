/*
 * Parcelable request wrapper that pairs a host string with optional nested CategoriesDataParams.
 * The nested object is written inline after an int flag that is 1 when present and 0 when null.
 */
package com.dorviria.mobile.domain.data.model.goods.category

import android.os.Parcel
import android.os.Parcelable

data class CategoriesParams constructor(
        var host: String? = "mobile",
        var data: CategoriesDataParams? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoriesParams> = object : Parcelable.Creator<CategoriesParams> {
            override fun createFromParcel(parcel: Parcel): CategoriesParams {
                // Reads host first, then the flag; a nonzero flag means the nested fields follow
                // immediately in the same parcel.
                return CategoriesParams(parcel.readString(), if (parcel.readInt() == 0) null else CategoriesDataParams.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<CategoriesParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(host)
        if (data == null) writeInt(0) else {
            writeInt(1)
            data!!.writeToParcel(parcel, flags)
        }
        Unit
    }
}
