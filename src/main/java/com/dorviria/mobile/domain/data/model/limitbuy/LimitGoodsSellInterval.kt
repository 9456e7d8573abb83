/*
 * Carries an optional start and end Date across a Parcel by writing each one as a Serializable.
 * CREATOR reads them back in the same order. Either date may be null, and a null is written and
 * restored as null.
 */
package com.dorviria.mobile.domain.data.model.limitbuy

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class LimitGoodsSellInterval(
    var startDate: Date? = null,
    var endDate: Date? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // startDate must stay first, because createFromParcel assigns the first deserialized
            // value to the start and the second to the end.
            writeSerializable(startDate)
            writeSerializable(endDate)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LimitGoodsSellInterval> =
            object : Parcelable.Creator<LimitGoodsSellInterval> {
                override fun createFromParcel(parcel: Parcel): LimitGoodsSellInterval {
                    // Each readSerializable result is cast to Date?, so a null written earlier
                    // comes back as null instead of failing the cast.
                    return with(parcel) {
                        LimitGoodsSellInterval(
                            readSerializable() as Date?,
                            readSerializable() as Date?
                        )
                    }
                }

                override fun newArray(size: Int): Array<LimitGoodsSellInterval?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
