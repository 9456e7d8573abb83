/*
 * Holds a list of credit-card issuers, each with its fee and fee reference, as a parcelable
 * BaseResult. A Parcel carries a presence int, then the item count, then each item's six strings
 * in field order. The Parcel constructor reads the flag and count and then rebuilds each item
 * through ResultData.CREATOR. Because the flag is separate from the count, a null list and an
 * empty list both survive the round trip as different values. Example: two issuers are written as
 * 1, 2, then twelve strings.
 */
package com.dorviria.mobile.domain.data.model.evledor.creditcard

import android.os.Parcel
import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.BaseResult

data class CreditCardIssuerResult(
        val rtnData: MutableList<CreditCardIssuerResult.ResultData>? = mutableListOf()
) : BaseResult(), Parcelable {

    /**
     * Reads the flag before the count; a 0 flag returns null without reading anything further.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<CreditCardIssuerResult.ResultData>(size)
                var index = 0
                // Runs exactly size times, so a count of 0 yields an empty ArrayList rather than
                // null. Each pass consumes six strings through the item reader.
                while (index != size) {
                    list.add(CreditCardIssuerResult.ResultData.CREATOR.createFromParcel(parcel))
                    index++
                }
                list
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag and the size precede the list items
        val rtnData = rtnData
        if (rtnData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count must be written before any items, because the constructor needs it to know
            // how many items to read.
            parcel.writeInt(rtnData.size)
            for (data in rtnData) {
                data.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class ResultData(
            val issuerNo: String? = "",    //    信用卡銀行代號
            val issuerName: String? = "",
            val issuerNickname: String? = "",  //    信用卡銀行名稱
            val handlingFee: String? = "",    //    手續費
            val inputHint: String? = "",
            val feeRefId: String? = ""  //    手續費交易辨識
    ) : Parcelable {

        /**
         * Reads the six strings in declared field order, the same order writeToParcel below writes
         * them. Any reordering on one side only puts the values into the wrong fields.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()) {
        }

        /**
         * The outer constructor calls createFromParcel once per item, so each call must consume
         * exactly six strings.
         */
        companion object CREATOR : Parcelable.Creator<CreditCardIssuerResult.ResultData> {
            override fun createFromParcel(
                    parcel: Parcel
            ): CreditCardIssuerResult.ResultData {
                return ResultData(parcel)
            }

            override fun newArray(
                    size: Int
            ): Array<CreditCardIssuerResult.ResultData?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Writes the fields in constructor order; the outer writer calls this once per item, after
         * the count.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(issuerNo)
            parcel.writeString(issuerName)
            parcel.writeString(issuerNickname)
            parcel.writeString(handlingFee)
            parcel.writeString(inputHint)
            parcel.writeString(feeRefId)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    companion object CREATOR : Parcelable.Creator<CreditCardIssuerResult> {
        override fun createFromParcel(parcel: Parcel): CreditCardIssuerResult {
            return CreditCardIssuerResult(parcel)
        }

        override fun newArray(size: Int): Array<CreditCardIssuerResult?> {
            return arrayOfNulls(size)
        }
    }
}
