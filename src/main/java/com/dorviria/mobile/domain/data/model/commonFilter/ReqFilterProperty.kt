/*
 * Wraps one property code whose parcel form is a single string that writeString and readString
 * carry even when null. ReqFilterData reads these elements inline, so any field added here changes
 * that list's layout too.
 */
package com.dorviria.mobile.domain.data.model.commonFilter

import android.os.Parcel
import android.os.Parcelable

data class ReqFilterProperty(
    val propertyCode: String? = ""
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply { writeString(propertyCode) }
    }

    override fun describeContents(): Int  = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReqFilterProperty> = object : Parcelable.Creator<ReqFilterProperty> {
            override fun createFromParcel(source: Parcel): ReqFilterProperty = with(source) {
                ReqFilterProperty(readString())
            }

            override fun newArray(size: Int): Array<ReqFilterProperty?> = arrayOfNulls(size)
        }
    }
}
