/*
 * Holds header display data (images, colors, titles, times, ratios and an optional action) and
 * moves it through an Android Parcel. writeToParcel writes fields in a fixed sequence, and the
 * Parcel constructor reads them by position in that same sequence, so the two must change
 * together. The two Date fields go through Java serialization, while startTime stays a plain
 * string.
 */
package com.dorviria.mobile.domain.data.model.v2

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.ActionResult
import java.util.Date

data class HeaderInfoResult(
    var headerImage: String? = null,
    var headerTitle: String? = null,
    var headerTitleColor: String? = null,
    var headerBgColor: String? = null,

    var serverTime: Date? = null,
    var startTime: String? = null,
    var endTime: Date? = null,

    var moreIcon: String? = null,
    var countDownBgColor: String? = null,
    var leftMargin: String? = null,
    var action: ActionResult? = null,
    var columnTitle: String? = "",
    var columnTitleColor: String? = "",
    val headerHeightRatio: String? = null,
    val headerWidthRatio: String? = null
    ) : Parcelable {
    /**
     * Arguments are positional: the fifteen reads map one-to-one onto the constructor parameters
     * in declaration order, so adding a field here without matching writeToParcel shifts every
     * later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Date?,
        parcel.readString(),
        parcel.readSerializable() as Date?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ActionResult.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerImage)
        parcel.writeString(headerTitle)
        parcel.writeString(headerTitleColor)
        parcel.writeString(headerBgColor)
        // writeSerializable accepts null, so a missing serverTime round-trips as null.
        parcel.writeSerializable(serverTime)
        parcel.writeString(startTime)
        parcel.writeSerializable(endTime)
        parcel.writeString(moreIcon)
        parcel.writeString(countDownBgColor)
        parcel.writeString(leftMargin)
        // presence flag, then the action's own fields
        val action = this.action
        // Copying the mutable property to a local lets the smart cast apply. The constructor reads
        // the 0/1 int first and only then calls ActionResult.CREATOR, mirroring this branch.
        if (action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            action.writeToParcel(parcel, flags)
        }
        parcel.writeString(columnTitle)
        parcel.writeString(columnTitleColor)
        parcel.writeString(headerHeightRatio)
        parcel.writeString(headerWidthRatio)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeaderInfoResult> {
        override fun createFromParcel(parcel: Parcel): HeaderInfoResult {
            return HeaderInfoResult(parcel)
        }

        override fun newArray(size: Int): Array<HeaderInfoResult?> {
            return arrayOfNulls(size)
        }
    }
}
