/*
 * Models a parking-fee search response as Parcelable objects: a trade result code plus optional
 * result data holding status, car details and a list of fee items. Each type writes its fields in
 * a fixed order and reads them back in that order. A nullable nested object or list is preceded by
 * an int flag, 0 for null and 1 for present, and a list then writes its size and each element in
 * turn. Each fee carries a mutable selection flag, which is sent as an int and kept when the
 * object is copied through a Parcel.
 */
package com.dorviria.mobile.domain.data.model.evledor.parkingfee.kgibank

import android.os.Parcel
import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.BaseResult

data class CarFeeKGPaySearchResult(
    val tradeResultCode: String? = "",
    val rtnData: ResultData? = ResultData()
) : BaseResult(), Parcelable {
    /**
     * Status, car identity and the list of fees owed; on the Parcel the five strings come first
     * and the list comes last.
     */
    data class ResultData(
        val statusCode: String? = "",
        val statusMsg: String? = "",
        val uuid: String? = "",
        val carNum: String? = "",
        val carType: String? = "",
        val carFees: MutableList<CarFees>? = mutableListOf()
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
                // A flag of 0 means the list was null when written, so it is restored as null
                // rather than as an empty list.
                null
            } else {
                // For a list of two fees the Parcel holds 1, then 2, then two CarFees records;
                // after reading the flag, this reads 2 and loops twice.
                val size = parcel.readInt()
                // An ArrayList is built to fill the MutableList parameter; the size is known in
                // advance, so it is passed as the initial capacity.
                ArrayList<CarFees>(size).apply {
                    for (i in 0 until size) {
                        add(CarFees.createFromParcel(parcel))
                    }
                }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeString(statusCode)
            writeString(statusMsg)
            writeString(uuid)
            writeString(carNum)
            writeString(carType)
            // This null check and the flag it writes must mirror the readInt() == 0 test in the
            // constructor.
            if (carFees == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(carFees.size)
                // Elements are written back to back with no per-item flag, so the reader relies
                // only on the size written before them.
                carFees.forEach { it.writeToParcel(this, flags) }
            }
        }

        override fun describeContents() = 0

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
     * A single fee item. Only itemSelect is mutable, and because it is a constructor property it
     * is included in data-class equality.
     */
    data class CarFees(
        val sequenceNo: String? = "",
        val carFeeNo: String? = "",
        val carFeeType: String? = "",
        val carFeePrice: String? = "",
        val parkingDate: String? = "",
        val parkingDeadline: String? = "",
        var itemSelect: Boolean = false
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeString(sequenceNo)
            writeString(carFeeNo)
            writeString(carFeeType)
            writeString(carFeePrice)
            writeString(parkingDate)
            writeString(parkingDeadline)
            // The Parcel is written with ints instead of a Boolean, so the selection state is
            // stored as 1 or 0.
            writeInt(if (itemSelect) 1 else 0)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<CarFees> {
            override fun createFromParcel(parcel: Parcel): CarFees {
                return CarFees(parcel)
            }

            override fun newArray(size: Int): Array<CarFees?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) {
            ResultData.createFromParcel(parcel)
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(tradeResultCode)
        if (rtnData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            rtnData.writeToParcel(this, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CarFeeKGPaySearchResult> {
        override fun createFromParcel(parcel: Parcel): CarFeeKGPaySearchResult {
            return CarFeeKGPaySearchResult(parcel)
        }

        override fun newArray(size: Int): Array<CarFeeKGPaySearchResult?> {
            return arrayOfNulls(size)
        }
    }
}
