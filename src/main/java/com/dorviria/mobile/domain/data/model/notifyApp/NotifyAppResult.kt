/*
 * Carries one key/value string pair across Android Parcels: writeToParcel writes the key and then
 * the value, and the nested Creator, exposed as CREATOR, rebuilds the pair.
 */
package com.dorviria.mobile.domain.data.model.notifyApp

import android.os.Parcel
import android.os.Parcelable

data class NotifyAppResult(
        var key: String? = "",

        var value: String? = ""
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, i: Int) = out.run {
        writeString(key)
        writeString(value)
    }

    class Creator : Parcelable.Creator<NotifyAppResult> {
        /**
         * The reads must follow the write order, key then value, or the two fields would swap.
         */
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            NotifyAppResult(
                    readString(),
                    readString()
            )
        }

        override fun newArray(i: Int): Array<NotifyAppResult?> = arrayOfNulls(i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotifyAppResult> = Creator()
    }
}
