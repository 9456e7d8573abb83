/*
 * Describes one theme as four strings and makes it Parcelable: writeToParcel writes the fields in
 * order, and Creator reads them back in that same order.
 */
package com.dorviria.mobile.domain.data.model.envelope.settingPriceTheme

import android.os.Parcel
import android.os.Parcelable

data class Theme(
        val themeID: String = "",
        val themeImg: String = "",
        val themeSubTitle: String = "",
        val themeTitle: String = "") : Parcelable {
    class Creator : Parcelable.Creator<Theme> {
        override fun createFromParcel(parcel: Parcel): Theme {
            // Reads fields in the order writeToParcel writes them; each !! throws if the string
            // read is null.
            return Theme(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Theme?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Theme> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This field order must match the reads in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(themeID);
        out.writeString(themeImg);
        out.writeString(themeSubTitle);
        out.writeString(themeTitle);
    }
}
