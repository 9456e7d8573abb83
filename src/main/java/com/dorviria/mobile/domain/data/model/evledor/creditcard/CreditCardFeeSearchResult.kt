/*
 * Holds the reply to a credit-card fee query as a BaseResult that can also travel in a Parcel. It
 * carries a trade result code and message plus a nested ResultData with uuid and handlingFee.
 * Writing puts the two strings first, then a presence int, then ResultData's two strings. The
 * Parcel constructor mirrors that order exactly. Unlike the request class, the nested object here
 * comes last.
 */
package com.dorviria.mobile.domain.data.model.evledor.creditcard

import android.os.Parcel
import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.BaseResult

data class CreditCardFeeSearchResult(
        val tradeResultCode: String? = "",
        val tradeResultMsg: String? = "",
        val rtnData: ResultData? = ResultData()
) : BaseResult(), Parcelable {

    /**
     * The two result strings are read before the flag, matching writeToParcel. A flag of 0 leaves
     * rtnData null; any other value reads ResultData from the remaining bytes.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ResultData.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tradeResultCode)
        parcel.writeString(tradeResultMsg)
        // A presence flag precedes the nested data
        if (rtnData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // ResultData adds no marker, so the reader must call ResultData.CREATOR directly at
            // this exact position.
            rtnData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class ResultData(
            val uuid: String? = "",
            val handlingFee: String? = ""
    ) : Parcelable {

        /**
         * Reads uuid, then handlingFee, the same order as writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(uuid)
            parcel.writeString(handlingFee)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ResultData> {
            override fun createFromParcel(parcel: Parcel): ResultData {
                return ResultData(parcel)
            }

            override fun newArray(size: Int): Array<ResultData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * newArray returns slots that are all null.
     */
    companion object CREATOR : Parcelable.Creator<CreditCardFeeSearchResult> {
        override fun createFromParcel(parcel: Parcel): CreditCardFeeSearchResult {
            return CreditCardFeeSearchResult(parcel)
        }

        override fun newArray(size: Int): Array<CreditCardFeeSearchResult?> {
            return arrayOfNulls(size)
        }
    }
}
