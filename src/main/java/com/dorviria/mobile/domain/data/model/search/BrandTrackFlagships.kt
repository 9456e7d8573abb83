/*
 * Holds a brand's name, icon, code and tracking state and makes it Parcelable. Nullable non-string
 * fields are written with a leading 0/1 presence marker so null survives the round trip, and the
 * private constructor reads markers and values in exactly the order writeToParcel writes them.
 */
package com.dorviria.mobile.domain.data.model.search

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.MoString

data class BrandTrackFlagships(
    val brandName: MoString? = MoString(),
    val brandIcon: String? = "",
    val brandCode: String? = "",
    private val isTracking: Boolean? = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BrandTrackFlagships> {
        override fun createFromParcel(parcel: Parcel): BrandTrackFlagships {
            return BrandTrackFlagships(parcel)
        }

        override fun newArray(size: Int): Array<BrandTrackFlagships?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null tracking state counts as not tracked, the same as false.
     */
    fun isTracked(): Boolean {
        return isTracking == true
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (brandName == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            brandName.writeToParcel(dest, flags)
        }
        dest.writeString(brandIcon)
        dest.writeString(brandCode)
        // For example, true writes 1 then 1, false writes 1 then 0, and null writes only 0.
        if (isTracking == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isTracking) 1 else 0)
        }
    }

    /**
     * Each readInt() here reads a marker before the value it guards, so reordering these arguments
     * puts the reads out of step with the writes.
     */
    private constructor(parcel: Parcel) : this(
            brandName = if (parcel.readInt() == 0) null else MoString.CREATOR.createFromParcel(parcel),
            brandIcon = parcel.readString(),
            brandCode = parcel.readString(),
            isTracking = if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )
}
