/*
 * Holds a title, an image URL and an optional action, and makes them Parcelable. The Parcel
 * constructor must read fields in the order writeToParcel writes them: two strings, then a
 * presence flag, then the action's own record only when the flag is 1.
 */
package com.dorviria.mobile.domain.data.model.v2

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.ActionResult

data class ItemInfo(var itemTitle: String? = "",
                    var itemImageURL: String? = "",
                    var action: ActionResult? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // a 0 flag marks a null action
        if (parcel.readInt() == 0) null else ActionResult.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemTitle)
        parcel.writeString(itemImageURL)
        // The mutable property is copied into a local so the null check can smart-cast it. A var
        // property could change between the check and the use.
        val currentAction = action
        if (currentAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentAction.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemInfo> {
        override fun createFromParcel(parcel: Parcel): ItemInfo {
            return ItemInfo(parcel)
        }

        override fun newArray(size: Int): Array<ItemInfo?> {
            return arrayOfNulls(size)
        }
    }
}
