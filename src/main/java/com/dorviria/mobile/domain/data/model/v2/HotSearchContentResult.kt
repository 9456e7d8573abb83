/*
 * Pairs a hot-search text with an optional ActionResult and carries both through an Android
 * Parcel. The text goes first, then an int flag, then the action's fields only when the flag is 1.
 */
package com.dorviria.mobile.domain.data.model.v2

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.ActionResult

data class HotSearchContentResult(
    var text: String? = null,
    var action: ActionResult? = null,
) : Parcelable {
    /**
     * The flag must be read before the action; a 0 yields null without touching ActionResult, so
     * null actions survive the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else ActionResult.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // presence flag, then the action's own fields
        val action = this.action
        if (action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            action.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotSearchContentResult> {
        override fun createFromParcel(parcel: Parcel): HotSearchContentResult {
            return HotSearchContentResult(parcel)
        }

        override fun newArray(size: Int): Array<HotSearchContentResult?> {
            return arrayOfNulls(size)
        }
    }
}
