/*
 * Parcelable holder for a customer number and a parent category code and id. They are written and
 * restored as three nullable strings, and custNo defaults to "mobile".
 */
package com.dorviria.mobile.domain.data.model.goods.category

import android.os.Parcel
import android.os.Parcelable

data class CategoriesDataParams constructor(
        var custNo: String? = "mobile",
        var parentCategoryCode: String? = null,
        var parentCategoryId: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoriesDataParams> = object : Parcelable.Creator<CategoriesDataParams> {
            override fun createFromParcel(parcel: Parcel): CategoriesDataParams {
                // Reads by position, so the argument order must match the write order in
                // writeToParcel or values land in the wrong fields.
                return CategoriesDataParams(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<CategoriesDataParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(custNo)
        parcel.writeString(parentCategoryCode)
        parcel.writeString(parentCategoryId)
    }
}
