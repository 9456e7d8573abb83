/*
 * Carries a host and an optional customer/category pair, flattened into a Parcel by hand.
 * writeToParcel writes host, then a 0/1 marker for data, then Data's two strings. CREATOR reads
 * them in exactly that order, so a field change must be made on both sides.
 */
package com.dorviria.mobile.domain.data.model.goods

import android.os.Parcel
import android.os.Parcelable

data class PromoDataParameter(
    var host: String? = "mobile",
    var data: Data? = Data()
) : Parcelable {

    data class Data(
        var custNo: String? = null,
        var cateCode: String? = null
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(custNo)
            out.writeString(cateCode)
        }

        companion object CREATOR : Parcelable.Creator<Data> {

            override fun createFromParcel(parcel: Parcel) =
                Data(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)

        }

    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(host)
        // A marker of 1 means Data's strings follow, and 0 means nothing follows, so the reader
        // yields null data.
        if (data == null) out.writeInt(0)
        else {
            out.writeInt(1)
            data?.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PromoDataParameter> {

        /**
         * takeIf consumes the marker int even when it is 0, which keeps the read position aligned.
         * A host written as null reads back as null, not "mobile".
         */
        override fun createFromParcel(parcel: Parcel) = PromoDataParameter(
            parcel.readString(),
            parcel.takeIf { it.readInt() != 0 }?.let { Data.CREATOR.createFromParcel(it) }
        )

        override fun newArray(size: Int): Array<PromoDataParameter?> = arrayOfNulls(size)

    }

}
