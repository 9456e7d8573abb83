/*
 * Describes one tab by flag, category, name, an optional background color and a sort flag. Gson
 * maps the JSON keys tabFlag, tabCategory and tabName onto the first three fields, and the Parcel
 * code writes and reads all five fields in one fixed order.
 */
package com.dorviria.mobile.domain.data.model.tabs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class Tabs(
    @SerializedName("tabFlag")
    var flag: String = "",

    @SerializedName("tabCategory")
    var category: String = "",

    @SerializedName("tabName")
    var name: String = "",

    val tabBgColor: String? = null,
    val isSpecialSortType: Boolean = false

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(flag)
        out.writeString(category)
        out.writeString(name)
        out.writeString(tabBgColor)
        // The Boolean is stored as an int: 1 for true and 0 for false.
        out.writeInt(if (isSpecialSortType) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Tabs> {
        override fun createFromParcel(parcel: Parcel): Tabs {
            return Tabs(parcel)
        }

        override fun newArray(size: Int): Array<Tabs?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * flag, category and name are read with !!, so a null in any of them throws. tabBgColor may
     * come back null, and any nonzero int becomes true.
     */
    private constructor(parcel: Parcel) : this(
        flag = parcel.readString()!!,
        category = parcel.readString()!!,
        name = parcel.readString()!!,
        tabBgColor = parcel.readString(),
        isSpecialSortType = parcel.readInt() != 0
    )
}
