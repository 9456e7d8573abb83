/*
 * Carries a filter request's name, type and chosen property codes as a Parcelable. The list is
 * written as a presence flag, its size and then each element's fields inline. The creator rebuilds
 * it with List(size), calling ReqFilterProperty's CREATOR once per element.
 */
package com.dorviria.mobile.domain.data.model.commonFilter

import android.os.Parcel
import android.os.Parcelable

data class ReqFilterData(
    val name: String? = "",
    val filterType: String? = "",
    val propertyList: List<ReqFilterProperty>? = emptyList()
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(name); writeString(filterType)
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
        val CREATOR: Parcelable.Creator<ReqFilterData> = object : Parcelable.Creator<ReqFilterData> {
            override fun createFromParcel(source: Parcel): ReqFilterData = with(source) {
                ReqFilterData(
                    readString(), readString(),
                    if (readInt() == 0) null else List(readInt()) { ReqFilterProperty.CREATOR.createFromParcel(this) }
                )
            }

            override fun newArray(size: Int): Array<ReqFilterData?> = arrayOfNulls(size)
        }
    }
}
