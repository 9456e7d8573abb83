/*
 * Wraps one nullable fsCode so it can pass between Android components as a Parcelable, written and
 * restored as a single string.
 */
package com.dorviria.mobile.domain.data.model.limitbuy.detail

import android.os.Parcel
import android.os.Parcelable

data class DaldeRexParameter(
    var fsCode: String? = null
) :Parcelable {
    /**
     * Reads back the one string that writeToParcel wrote, so a null fsCode stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fsCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DaldeRexParameter> {
        override fun createFromParcel(parcel: Parcel): DaldeRexParameter {
            return DaldeRexParameter(parcel)
        }

        override fun newArray(size: Int): Array<DaldeRexParameter?> {
            return arrayOfNulls(size)
        }
    }
}
