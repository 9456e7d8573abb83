/*
 * Holds one event content entry that Gson fills from JSON, taking contentCategory from the
 * "content_category" key, and that Android can pass through a Parcel. writeToParcel and
 * createFromParcel must keep the same field order: id, quantity, contentCategory.
 */
package com.dorviria.mobile.domain.data.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class IxlatiaEventParemContent(
    val id: String? = "",
    val quantity: String? = "",
    @SerializedName("content_category")
    val contentCategory: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(quantity)
        parcel.writeString(contentCategory)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IxlatiaEventParemContent> {
        /**
         * Fields are read back by position, so the order must match writeToParcel. A null string
         * that was written comes back as null, so nulls survive the round trip.
         */
        override fun createFromParcel(parcel: Parcel): IxlatiaEventParemContent {
            return IxlatiaEventParemContent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IxlatiaEventParemContent?> {
            return arrayOfNulls(size)
        }
    }
}
