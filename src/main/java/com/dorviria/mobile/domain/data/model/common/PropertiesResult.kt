/*
 * Holds one string and two string lists that can pass through a Parcel. writeToParcel and
 * createFromParcel both use the order mAttLs, sAttLs, noAttLs, and reading depends on that order.
 */
package com.dorviria.mobile.domain.data.model.common

import android.os.Parcel
import android.os.Parcelable

data class PropertiesResult(
    var mAttLs: String? = "",
    var sAttLs: List<String>? = arrayListOf(),
    var noAttLs: List<String>? = arrayListOf()
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mAttLs)
        // writeStringList records a null list so that createStringArrayList later returns null for
        // it. A non-null list comes back as an ArrayList.
        parcel.writeStringList(sAttLs)
        parcel.writeStringList(noAttLs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PropertiesResult> {
        override fun createFromParcel(parcel: Parcel): PropertiesResult {
            return PropertiesResult(
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<PropertiesResult?> {
            return arrayOfNulls(size)
        }
    }
}
