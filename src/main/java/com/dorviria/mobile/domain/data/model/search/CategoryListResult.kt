/*
 * Represents one category entry (code, name, goods count, root category colour and root category
 * name, all nullable strings) and packs it into an Android Parcel for passing between components.
 */
package com.dorviria.mobile.domain.data.model.search

import android.os.Parcel
import android.os.Parcelable

data class CategoryListResult(
    var categoryCode: String? = "",
    var categoryName: String? = "",
    var goodsCount: String? = "",
    var rootCategoryColor: String? = "",
    var rootCategoryName: String? = ""
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CategoryListResult> {
        override fun createFromParcel(parcel: Parcel): CategoryListResult = CategoryListResult(parcel)

        override fun newArray(size: Int): Array<CategoryListResult?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * The five strings go out in declaration order, and writeString accepts null, so no presence
     * markers are needed here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryCode)
        dest.writeString(categoryName)
        dest.writeString(goodsCount)
        dest.writeString(rootCategoryColor)
        dest.writeString(rootCategoryName)
    }

    /**
     * Reads the five strings back in the same order that writeToParcel writes them.
     */
    private constructor(parcel: Parcel) : this(
            categoryCode = parcel?.readString(),
            categoryName = parcel?.readString(),
            goodsCount = parcel?.readString(),
            rootCategoryColor = parcel?.readString(),
            rootCategoryName = parcel?.readString()
    )
}
