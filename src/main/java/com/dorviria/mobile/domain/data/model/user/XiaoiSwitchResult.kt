/*
 * Wraps a single string switch value as a Parcelable, writing and reading that one string in
 * place.
 */
package com.dorviria.mobile.domain.data.model.user

import android.os.Parcel
import android.os.Parcelable

data class XiaoiSwitchResult(
    var xiaoIsSwitch:String = ""
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(xiaoIsSwitch)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<XiaoiSwitchResult> {
        override fun createFromParcel(parcel: Parcel): XiaoiSwitchResult {
            // !! throws NullPointerException if this slot holds a null string.
            return XiaoiSwitchResult(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<XiaoiSwitchResult?> {
            return arrayOfNulls(size)
        }
    }
}
