/*
 * Bundles three string request values into a Parcelable so they can be passed between Android
 * components. writeToParcel and CREATOR must keep the same field order because Parcel reads are
 * purely positional.
 */
package com.dorviria.mobile.domain.data.model.user

import android.os.Parcel
import android.os.Parcelable

data class UserInfoCountParams(
    var type: String = "",
    var jsessionid: String = "",
    var ccguid: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(jsessionid)
        parcel.writeString(ccguid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfoCountParams> {
        override fun createFromParcel(parcel: Parcel): UserInfoCountParams {
            // Strings are read back in the order they were written. Each !! throws
            // NullPointerException if that slot holds a null string, which the non-null properties
            // written here never produce.
            return UserInfoCountParams(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserInfoCountParams?> {
            return arrayOfNulls(size)
        }
    }
}
