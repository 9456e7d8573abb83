/*
 * Holds an optional tab category as a query parameter, which Gson serializes under the key
 * tabCategory. It passes through a Parcel as one string that may be null.
 */
package com.dorviria.mobile.domain.data.model.tabs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class TabsQueryParams(
    @SerializedName("tabCategory")
    var category: String? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(category)
    }

    companion object CREATOR : Parcelable.Creator<TabsQueryParams> {
        override fun createFromParcel(parcel: Parcel): TabsQueryParams {
            return TabsQueryParams(parcel)
        }

        override fun newArray(size: Int): Array<TabsQueryParams?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The category is read without !!, so a null that was written comes back as null instead of
     * throwing.
     */
    private constructor(parcel: Parcel) : this(
        category = parcel.readString()
    )
}
