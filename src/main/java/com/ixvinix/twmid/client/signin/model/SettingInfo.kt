/*
 * Carries two display switches across a Parcel. Each Boolean is written as an Int, 1 or 0, and any
 * non-zero value reads back as true.
 */
package com.ixvinix.twmid.client.signin.model

import android.os.Parcel
import android.os.Parcelable

data class SettingInfo(
    val supportDarkMode: Boolean,
    val enableHorizontalProgressBar: Boolean
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel, because a Parcel holds values
     * only by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (supportDarkMode) 1 else 0)
        parcel.writeInt(if (enableHorizontalProgressBar) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SettingInfo> {
        override fun createFromParcel(parcel: Parcel): SettingInfo {
            return SettingInfo(parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SettingInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Android finds this static CREATOR field by reflection to rebuild instances from a Parcel.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingInfo> = Creator()
    }
}
