/*
 * Holds a promotion image string and an optional ActionResult. They are parcelled as the string,
 * then a 0/1 presence marker, then the action's own bytes when it is present.
 */
package com.dorviria.mobile.domain.data.model.goods

import android.os.Parcel
import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.common.ActionResult

data class PromoteBannerResult(
    var promoteImg: String? = "",
    var action: ActionResult? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(promoteImg)
        if (action == null) out.writeInt(0)
        else {
            out.writeInt(1)
            action?.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PromoteBannerResult> {

        /**
         * Reads in write order. The marker decides whether ActionResult.CREATOR parses the next
         * bytes or action stays null.
         */
        override fun createFromParcel(parcel: Parcel) = PromoteBannerResult(
            parcel.readString(),
            parcel.takeIf { it.readInt() != 0 }?.let { ActionResult.CREATOR.createFromParcel(it) }
        )

        override fun newArray(size: Int): Array<PromoteBannerResult?> = arrayOfNulls(size)

    }

}
