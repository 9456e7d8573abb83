/*
 * Carries a host label, which defaults to mobile, and a nested customer-number holder through an
 * Android Parcel. Writing puts host first and then the nested fields straight into the same
 * parcel, so reading must take them back in that exact order.
 */
package com.dorviria.mobile.domain.data.model.brandsetpage

import android.os.Parcel
import android.os.Parcelable

data class BrandSetParameter(
    var host: String = "mobile",
    var data: BrandSetDataParameter = BrandSetDataParameter()
) : Parcelable {
    /**
     * Reads host and then hands the same parcel to the nested creator; the !! holds for parcels
     * written by writeToParcel, since host is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        BrandSetDataParameter.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(host)
        // Writes the nested fields inline with no type header, which is why the constructor reads
        // them with the nested creator and not readParcelable.
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrandSetParameter> {
        override fun createFromParcel(parcel: Parcel): BrandSetParameter {
            return BrandSetParameter(parcel)
        }

        override fun newArray(size: Int): Array<BrandSetParameter?> {
            return arrayOfNulls(size)
        }
    }
    data class BrandSetDataParameter(
        var custNo: String? = "",
    ) : Parcelable {
        /**
         * A null custNo comes back as null, not as the empty default.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(custNo)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<BrandSetDataParameter> {
            override fun createFromParcel(parcel: Parcel): BrandSetDataParameter {
                return BrandSetDataParameter(parcel)
            }

            override fun newArray(size: Int): Array<BrandSetDataParameter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
