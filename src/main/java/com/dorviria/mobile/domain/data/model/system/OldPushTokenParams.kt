/*
 * Carries a type string and a regid string through a Parcel. writeToParcel writes type then regid,
 * and the private constructor reads them back in that same order.
 */
package com.dorviria.mobile.domain.data.model.system

import android.os.Parcel
import android.os.Parcelable

data class OldPushTokenParams(
    var type: String = "",
    var regid: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(regid)
    }

    companion object CREATOR : Parcelable.Creator<OldPushTokenParams> {
        override fun createFromParcel(parcel: Parcel): OldPushTokenParams {
            return OldPushTokenParams(parcel)
        }

        override fun newArray(size: Int): Array<OldPushTokenParams?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each !! assumes that a non-null string was written at that position. If a null is read here,
     * a NullPointerException is thrown.
     */
    private constructor(parcel: Parcel) : this(
        type = parcel.readString()!!,
        regid = parcel.readString()!!
    )
}
