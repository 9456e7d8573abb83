/*
 * Holds the display data for one ad entry and round-trips it through an Android Parcel.
 * writeToParcel writes the three leading strings, then a presence marker for action, then the
 * action's own fields when action is present, then the three trailing strings. The Creator reads
 * them back in exactly that order, so a change to one side needs the matching change on the other.
 */
package com.dorviria.mobile.domain.data.model.v2

import android.os.Parcel
import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.common.ActionResult

data class AdInfoResult(
    var adImage: String? = null,
    var adTitle: String? = null,
    var adTitleColor: String? = null,
    var action: ActionResult? = null,
    var adHeightRatio: String? = "64",
    var adWidthRatio: String? = "320",
    var adTagImage: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adImage)
        parcel.writeString(adTitle)
        parcel.writeString(adTitleColor)
        // A 0 or 1 marker tells the reader whether action's data follows. The Creator pairs this
        // marker with ActionResult.CREATOR, so ActionResult's write and read must stay in step.
        if (action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            action!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(adHeightRatio)
        parcel.writeString(adWidthRatio)
        parcel.writeString(adTagImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Never null: falls back to an empty ActionResult
    val getAction: ActionResult
        get() = action ?: ActionResult()

    class Creator : Parcelable.Creator<AdInfoResult> {
        override fun createFromParcel(parcel: Parcel): AdInfoResult {
            return AdInfoResult(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ActionResult.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AdInfoResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdInfoResult> = Creator()
    }
}
