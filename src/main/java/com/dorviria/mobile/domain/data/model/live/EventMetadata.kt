/*
 * Parcelable holder for two promotion number strings, the nullable ints cd and on, and enSec, so
 * it can travel in a Parcel. writeToParcel and CREATOR must write and read the fields in the same
 * order.
 */
package com.dorviria.mobile.domain.data.model.live

import android.os.Parcel
import android.os.Parcelable

data class EventMetadata(
    val mPromoNo: String? = "",
    val dtPromoNo: String? = "",
    val cd: Int? = 0,
    val on: Int? = 0,
    val enSec: String? = ""
) : Parcelable {

    /**
     * The field order here is the Parcel format: two strings, a flag and value for cd, a flag and
     * value for on, then enSec. Any change must be mirrored in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mPromoNo)
        parcel.writeString(dtPromoNo)
        // A lone 0 encodes null. For example, cd = 5 is written as 1 then 5, so a real 0 is not
        // read back as null.
        if (cd == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cd)
        }
        if (on == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(on)
        }
        parcel.writeString(enSec)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val ON: Int = 1
        const val OFF: Int = 0
        @JvmField
        val CREATOR: Parcelable.Creator<EventMetadata>
                = object : Parcelable.Creator<EventMetadata> {
            override fun createFromParcel(parcel: Parcel): EventMetadata {
                // Nullable ints are written as a presence flag followed by the value
                return EventMetadata(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<EventMetadata?>(size)
        }
    }
}
