/*
 * Wraps one Boolean push switch request value as a Parcelable, encoding it as a single int.
 */
package com.dorviria.mobile.domain.data.model.user

import android.os.Parcel
import android.os.Parcelable

data class setPushSwitchStatusParams(
    var  switchStatus: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // true is written as 1 and false as 0.
        parcel.writeInt(if (switchStatus) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<setPushSwitchStatusParams> {
        override fun createFromParcel(parcel: Parcel): setPushSwitchStatusParams {
            // Any nonzero int reads back as true, so only 0 yields false.
            return setPushSwitchStatusParams(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<setPushSwitchStatusParams?> {
            return arrayOfNulls(size)
        }
    }
}
