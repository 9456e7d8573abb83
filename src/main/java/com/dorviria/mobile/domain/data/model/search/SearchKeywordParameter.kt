/*
 * Carries a search keyword, an optional original category code and a group number. It implements
 * Parcelable so they can be written to and rebuilt from an Android Parcel.
 */
package com.dorviria.mobile.domain.data.model.search

import android.os.Parcel
import android.os.Parcelable

data class SearchKeywordParameter @JvmOverloads constructor(
    var keyword: String? = "",
    val originalCateCode: String? = null,
    val groupNo: String = "",
) : Parcelable {

    /**
     * The fields are written in this order and read back in the same order in createFromParcel, so
     * the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(keyword)
        parcel.writeString(originalCateCode)
        parcel.writeString(groupNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchKeywordParameter> {
        override fun createFromParcel(parcel: Parcel): SearchKeywordParameter {
            return SearchKeywordParameter(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SearchKeywordParameter?> {
            return arrayOfNulls(size)
        }
    }
}
