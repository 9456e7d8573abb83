/*
 * Wraps a host string and an optional GoodsDataParameter so both travel as one Parcelable. data is
 * written with writeParcelable and restored by readParcelable with this class's class loader, and
 * a null data comes back as null.
 */
package com.dorviria.mobile.domain.data.model.goods

import android.os.Parcel
import android.os.Parcelable

data class GoodsListParameter(
    var host: String? = "mobile",
    var data: GoodsDataParameter? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(host)
        writeParcelable(data, flags)
    }

    companion object CREATOR : Parcelable.Creator<GoodsListParameter> {
        override fun createFromParcel(parcel: Parcel): GoodsListParameter = with(parcel) {
            GoodsListParameter(
                host = readString(),
                data = readParcelable(GoodsListParameter::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<GoodsListParameter?> = arrayOfNulls(size)
    }
}
