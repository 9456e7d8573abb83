/*
 * Holds the sign-in request values and moves them through a Parcel as four strings in a fixed
 * order. clientId is the only required one; the other three may be null and round-trip as null.
 */
package com.ixvinix.twmid.client.signin.model

import android.os.Parcel
import android.os.Parcelable

/*
 * clientId: client id.
 * clientPackageName: client package name.
 * redirectUri: redirect uri.
 */
data class SignInInput(
    val clientId: String,
    val clientPackageName: String?,
    val redirectUri: String?,
    val state: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order is clientId, package name, redirect uri, state, and it must match
        // createFromParcel.
        parcel.writeString(clientId)
        parcel.writeString(clientPackageName)
        parcel.writeString(redirectUri)
        parcel.writeString(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SignInInput> {
        override fun createFromParcel(parcel: Parcel): SignInInput {
            // The first string is forced non-null, so a parcel holding null in that position
            // throws here. The other three stay nullable.
            return SignInInput(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SignInInput?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignInInput> = Creator()
    }
}
