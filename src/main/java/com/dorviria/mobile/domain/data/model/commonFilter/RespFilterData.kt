/*
 * Carries a filter's name and type, two display switches, a total count and a property list as a
 * Parcelable. Each nullable value goes out as a flag and then its value, the list as size plus
 * each element's fields inline. The creator must read in exactly the order written.
 */
package com.dorviria.mobile.domain.data.model.commonFilter

import android.os.Parcel
import android.os.Parcelable

data class RespFilterData(
    val name: String? = "",
    val filterType: String? = "",
    val showPropertyCount: Boolean? = false,
    val showTotalCount: Boolean? = false,
    val totalCount: Int? = 0,
    val propertyList: List<RespFilterProperty>? = emptyList()
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(name)
            writeString(filterType)
            // Each nullable value is preceded by a 0/1 presence flag
            if (showPropertyCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A Boolean is stored as the int 1 or 0, which the reader turns back with
                // readInt() != 0.
                writeInt(if (showPropertyCount) 1 else 0)
            }
            if (showTotalCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (showTotalCount) 1 else 0)
            }
            if (totalCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(totalCount)
            }
            if (propertyList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(propertyList.size)
                propertyList.forEach { it.writeToParcel(this, flags) }
            }
        }
    }

    override fun describeContents(): Int  = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RespFilterData> = object : Parcelable.Creator<RespFilterData> {
            override fun createFromParcel(source: Parcel): RespFilterData = with(source) {
                RespFilterData(
                    readString(), readString(),
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else List(readInt()) { RespFilterProperty.CREATOR.createFromParcel(this) }
                )
            }

            override fun newArray(size: Int): Array<RespFilterData?> = arrayOfNulls(size)
        }
    }
}
