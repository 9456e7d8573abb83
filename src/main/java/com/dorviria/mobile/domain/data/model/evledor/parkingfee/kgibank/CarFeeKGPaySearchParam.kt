/*
 * Holds the parameters for a parking-fee search and lets Android move them between components as a
 * Parcel. The outer object writes its nested Data first and its host string last, and the Parcel
 * constructor reads them back in that same order. Data's field order in writeToParcel must always
 * match the order of reads in its own constructor. The seq field is mapped to the JSON key "SEQ"
 * for Gson.
 */
package com.dorviria.mobile.domain.data.model.evledor.parkingfee.kgibank

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
data class CarFeeKGPaySearchParam(
    val data: Data = Data(),
    val host: String? = "app"
) : Parcelable {
    /**
     * Search fields sent under the outer object's data property; every field defaults to an empty
     * string rather than null.
     */
    data class Data(
        val custNo: String? = "",
        val feeRefId: String? = "",
        val carNum: String? = "",
        val carType: String? = "",
        @field:SerializedName("SEQ")
        val seq: String? = "",
        val isOften: String? = ""
    ) : Parcelable {
        /**
         * Reads the six strings in exactly the order writeToParcel writes them, so reordering
         * either side swaps values between fields; a null that was written comes back as null, not
         * as the "" default.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeString(custNo)
            writeString(feeRefId)
            writeString(carNum)
            writeString(carType)
            writeString(seq)
            writeString(isOften)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Data.createFromParcel consumes Data's six strings first, so host is read only after them,
     * which matches the order in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        Data.createFromParcel(parcel),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // Writes the nested fields inline with no presence marker, so this must stay ahead of host
        // to match the constructor.
        data.writeToParcel(this, flags)
        writeString(host)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CarFeeKGPaySearchParam> {
        override fun createFromParcel(parcel: Parcel): CarFeeKGPaySearchParam {
            return CarFeeKGPaySearchParam(parcel)
        }

        override fun newArray(size: Int): Array<CarFeeKGPaySearchParam?> {
            return arrayOfNulls(size)
        }
    }
}
