/*
 * Holds the request parameters for a credit-card fee query so Android can pass them between
 * components inside a Parcel. The outer object writes a presence int, then the nested Data's two
 * strings, then host. The Parcel constructor reads back in that same order. Data has its own
 * CREATOR, which the outer constructor calls directly to rebuild the nested part.
 */
package com.dorviria.mobile.domain.data.model.evledor.creditcard

import android.os.Parcel
import android.os.Parcelable

data class CreditCardFeeSearchParam(
        val data: Data? = Data(),
        val host: String? = "app"
) : Parcelable {

    /**
     * A leading int of 0 gives a null data; any other value reads Data inline from the same
     * parcel. host is read last because writeToParcel writes it last, and any change in this order
     * shifts every later field.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the nested data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Data writes straight into this parcel with no class marker of its own, which is why
            // the constructor reads it back through Data.CREATOR.
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(host)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Data(
            val custNo: String? = "",
            val feeRefId: String? = ""
    ) : Parcelable {

        /**
         * Reads custNo, then feeRefId, the order writeToParcel below uses; swapping either side
         * silently swaps the two values.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(custNo)
            parcel.writeString(feeRefId)
        }

        override fun describeContents(): Int {
            return 0
        }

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
     * Android looks up this CREATOR by name to rebuild the object; newArray returns slots that are
     * all null.
     */
    companion object CREATOR : Parcelable.Creator<CreditCardFeeSearchParam> {
        override fun createFromParcel(parcel: Parcel): CreditCardFeeSearchParam {
            return CreditCardFeeSearchParam(parcel)
        }

        override fun newArray(size: Int): Array<CreditCardFeeSearchParam?> {
            return arrayOfNulls(size)
        }
    }
}
