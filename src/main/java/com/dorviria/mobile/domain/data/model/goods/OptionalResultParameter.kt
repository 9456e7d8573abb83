/*
 * Wraps a host name, which defaults to mobile, and an optional OptionalDataParameter, and carries
 * them as a Parcelable. Its private constructor reads back what writeToParcel writes, in the same
 * order.
 */
package com.dorviria.mobile.domain.data.model.goods

import android.os.Parcel
import android.os.Parcelable

data class OptionalResultParameter(
    var host: String? = "mobile",
    var data: OptionalDataParameter? = null
): Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            OptionalDataParameter.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(host)
        // Writes 1 before the nested data, or 0 alone when it is null, which is the flag the
        // reading constructor checks.
        data?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptionalResultParameter> {
        override fun createFromParcel(parcel: Parcel): OptionalResultParameter {
            return OptionalResultParameter(parcel)
        }

        override fun newArray(size: Int): Array<OptionalResultParameter?> {
            return arrayOfNulls(size)
        }
    }


}
