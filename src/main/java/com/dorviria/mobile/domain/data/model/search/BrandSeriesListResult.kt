/*
 * Carries one brand series entry (name, number and count, all nullable strings) so it can be
 * passed through an Android Parcel.
 */
package com.dorviria.mobile.domain.data.model.search

import android.os.Parcel
import android.os.Parcelable

data class BrandSeriesListResult(
    var brandSeriesName: String? = "",
    var brandSeriesNo: String? = "",
    val brandSeriesCount: String? = ""
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BrandSeriesListResult> {
        override fun createFromParcel(parcel: Parcel): BrandSeriesListResult = BrandSeriesListResult(parcel)

        override fun newArray(size: Int): Array<BrandSeriesListResult?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * The three strings are written in declaration order, and the private constructor must read
     * them back in that same order or the values land in the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(brandSeriesName)
        dest.writeString(brandSeriesNo)
        dest.writeString(brandSeriesCount)
    }

    private constructor(parcel: Parcel) : this(
            brandSeriesName = parcel?.readString(),
            brandSeriesNo = parcel?.readString(),
            brandSeriesCount = parcel?.readString()
    )
}
