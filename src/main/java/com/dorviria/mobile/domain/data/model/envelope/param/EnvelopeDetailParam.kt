/*
 * Carries customer, sender and envelope identifiers plus a host string, and makes them Parcelable
 * so the whole object can travel in a Parcel. The outer class writes the Data fields inline and
 * then host. Its CREATOR reads them back in that same order by calling Data's CREATOR directly.
 */
package com.dorviria.mobile.domain.data.model.envelope.param

import android.os.Parcel
import android.os.Parcelable

data class EnvelopeDetailParam(
    val data: Data = Data(),
    val host: String = "app"
) : Parcelable {
    data class Data(
        val custNo: String = "",
        val sendMembNo: String = "",
        val envelopeNo: String = "",
        val envelopeType: String = ""
    ) : Parcelable {
        /**
         * Field order here is the contract: createFromParcel reads the four strings back in
         * exactly this sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(custNo)
            parcel.writeString(sendMembNo)
            parcel.writeString(envelopeNo)
            parcel.writeString(envelopeType)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Data> {
                override fun createFromParcel(parcel: Parcel): Data {
                    return Data(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Data is written inline rather than as a nested Parcelable, so no class name comes before
        // its fields and host follows them directly.
        data.writeToParcel(parcel, flags)
        parcel.writeString(host)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EnvelopeDetailParam> {
            override fun createFromParcel(parcel: Parcel): EnvelopeDetailParam {
                return EnvelopeDetailParam(
                    Data.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<EnvelopeDetailParam?> {
                return arrayOfNulls(size)
            }
        }
    }
}
