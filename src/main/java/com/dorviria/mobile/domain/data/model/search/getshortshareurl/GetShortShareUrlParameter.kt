/*
 * Request parameters for a short share URL: a host string that defaults to "mobile" and optional
 * nested data. It is Parcelable so that it can be passed between Android components. The writer
 * and the reader both handle host first, then the flag, then the nested data.
 */
package com.dorviria.mobile.domain.data.model.search.getshortshareurl

import android.os.Parcel
import android.os.Parcelable

data class GetShortShareUrlParameter(
    var host: String? = "mobile",
    var data: GetShortShareUrlData? = null
) : Parcelable {

    // The data is written as a presence flag (0 or 1) followed by its own parcel contents.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(host)
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested data writes its fields into the same parcel right after the flag, so its
            // CREATOR must read back exactly what it wrote, or later reads from this parcel get
            // out of step.
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetShortShareUrlParameter> {
        override fun createFromParcel(parcel: Parcel): GetShortShareUrlParameter {
            return GetShortShareUrlParameter(
                parcel.readString(),
                if (parcel.readInt() == 0) null else GetShortShareUrlData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GetShortShareUrlParameter?> {
            return arrayOfNulls(size)
        }
    }
}
