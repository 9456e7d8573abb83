/*
 * Holds a category's code, name and color strings plus an optional ActionResult, and parcels them
 * by hand. The three strings are written in field order, then a presence flag, then the action's
 * own fields when an action exists. The private constructor reads them back in that same sequence.
 */
package com.dorviria.mobile.domain.data.model.goods

import android.os.Parcel
import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.common.ActionResult

data class CategoryCrumbsResult(
    var categoryCode: String? = "",
    var categoryName: String? = "",
    val categoryColor: String? = null,
    var action: ActionResult? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CategoryCrumbsResult> {
        override fun createFromParcel(parcel: Parcel): CategoryCrumbsResult {
            return CategoryCrumbsResult(parcel)
        }

        override fun newArray(size: Int): Array<CategoryCrumbsResult?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ActionResult.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryCode)
        dest.writeString(categoryName)
        // categoryColor is a val that defaults to null, unlike the other strings; writeString
        // accepts null, and readString returns it as null.
        dest.writeString(categoryColor)
        val currentAction = action
        if (currentAction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            currentAction.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
