/*
 * Models a search upper category button, holding its text and an optional ActionResult, and lets
 * it move between Android components as a Parcelable. The parcel constructor reads fields in the
 * order writeToParcel writes them, so the two must change together.
 */
package com.dorviria.mobile.domain.data.model.search

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.ActionResult

data class UpperCategoryButtonResult(
    var upperCategoryButtonText: String? = "",
    var action: ActionResult? = ActionResult()
) : Parcelable {
    // action is preceded by a presence flag: 0 = null, 1 = present
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else ActionResult.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(upperCategoryButtonText)
        // Copied to a local so the null check smart-casts; the property is a var and cannot be
        // smart-cast itself.
        val action = this.action
        if (action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The action's own fields follow the flag inline in the same parcel.
            action.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpperCategoryButtonResult> {
            override fun createFromParcel(parcel: Parcel): UpperCategoryButtonResult {
                return UpperCategoryButtonResult(parcel)
            }

            override fun newArray(size: Int): Array<UpperCategoryButtonResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
