/*
 * Wraps one push token string so that it can pass through a Parcel as a single written string.
 */
package com.dorviria.mobile.domain.data.model.system

import android.os.Parcel
import android.os.Parcelable

data class PushTokenParams(
    var pushToken: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pushToken)
    }

    companion object CREATOR : Parcelable.Creator<PushTokenParams> {
        override fun createFromParcel(parcel: Parcel): PushTokenParams {
            return PushTokenParams(parcel)
        }

        override fun newArray(size: Int): Array<PushTokenParams?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * readString() returns a nullable value, so the !! throws if the parcel holds null at this
     * position.
     */
    private constructor(parcel: Parcel) : this(pushToken = parcel.readString()!!)
}
