/*
 * Holds the display data for one goods activity and carries it across an Android Parcel. The sill,
 * slogan and alert each have text, a text color and a background color. The activity also has a
 * title, time, description lines, tag, limited time, content and an optional action. writeToParcel
 * and the Parcel constructor must use the same field order, and Android rebuilds instances through
 * CREATOR.
 */
package com.dorviria.mobile.domain.data.model.goods.goodsinfo.result

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.ActionResult

data class GoodsInfoActivitys(
    var activitySillContent: String? = "",
    var activitySillColor: String? = "",
    var activitySillBgColor: String? = "",
    var activitySloganName: String? = "",
    var activitySloganColor: String? = "",
    var activitySloganBgColor: String? = "",
    var activityAlertMessage: String? = "",
    var activityAlertColor: String? = "",
    var activityAlertBgColor: String? = "",
    var activityTitle: String? = "",
    var activityTime: String? = "",
    var activityDescription: List<String>? = null,
    var activityTagName: String? = "",
    var activitysLimitedtime: String? = "",
    var activityContent: String? = "",
    var action: ActionResult? = null,
) : Parcelable {
    /**
     * Reads the fields in the exact order writeToParcel writes them. A null string or list comes
     * back as null, not as the empty default. The final int flag decides whether ActionResult's
     * creator reads the remaining bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ActionResult.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activitySillContent)
        parcel.writeString(activitySillColor)
        parcel.writeString(activitySillBgColor)
        parcel.writeString(activitySloganName)
        parcel.writeString(activitySloganColor)
        parcel.writeString(activitySloganBgColor)
        parcel.writeString(activityAlertMessage)
        parcel.writeString(activityAlertColor)
        parcel.writeString(activityAlertBgColor)
        parcel.writeString(activityTitle)
        parcel.writeString(activityTime)
        // Paired with createStringArrayList on the read side, so a null list is written and
        // restored as null.
        parcel.writeStringList(activityDescription)
        parcel.writeString(activityTagName)
        parcel.writeString(activitysLimitedtime)
        parcel.writeString(activityContent)
        // Presence flag followed by the action's own fields
        val action = action
        // The local copy lets the null check smart-cast the mutable property. A 0 here makes the
        // reader skip ActionResult entirely.
        if (action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            action.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 declares that the written contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this static CREATOR field to rebuild single instances and arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<GoodsInfoActivitys> {
        override fun createFromParcel(parcel: Parcel): GoodsInfoActivitys {
            return GoodsInfoActivitys(parcel)
        }

        override fun newArray(size: Int): Array<GoodsInfoActivitys?> {
            return arrayOfNulls(size)
        }
    }
}
