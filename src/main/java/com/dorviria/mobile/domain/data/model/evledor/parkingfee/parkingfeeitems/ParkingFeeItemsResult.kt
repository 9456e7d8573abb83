/*
 * Parcelable model built on BaseResult that wraps an optional list of parking fee items. Each
 * level writes itself in turn: the outer object writes a 0/1 presence flag for rtnData, then
 * ResultData writes its own flag for the list, then a count, then each item's four strings. Each
 * Parcel constructor reads back in that exact order, and each companion CREATOR delegates to it.
 * Changing a write without the matching read corrupts every later field.
 */
package com.dorviria.mobile.domain.data.model.evledor.parkingfee.parkingfeeitems

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.BaseResult
import java.util.ArrayList

data class ParkingFeeItemsResult constructor(
    val rtnData: ResultData? = ResultData()
) : BaseResult(), Parcelable {

    companion object {
        const val STATUS_OPEN = "1"
        const val STATUS_CLOSE = "0"

        @JvmField
        val CREATOR: Parcelable.Creator<ParkingFeeItemsResult> = object :
            Parcelable.Creator<ParkingFeeItemsResult> {
            override fun createFromParcel(parcel: Parcel): ParkingFeeItemsResult {
                return ParkingFeeItemsResult(parcel)
            }

            override fun newArray(size: Int): Array<ParkingFeeItemsResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A 0 restores rtnData as null rather than the default ResultData, while a 1 hands the rest of
     * the parcel to ResultData.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ResultData.CREATOR.createFromParcel(parcel)
    )

    data class ResultData constructor(
        val parkingFeeItems: List<ParkingFeeItem>? = arrayListOf()
    ) : Parcelable {
        // Items are read as a count followed by each item, without per-item null markers
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else {
                // After a 1 flag, two items give a count of 2 followed by eight strings, four per
                // item.
                val size = parcel.readInt()
                val items = ArrayList<ParkingFeeItem>(size)
                for (index in 0 until size) {
                    items.add(ParkingFeeItem.CREATOR.createFromParcel(parcel))
                }
                items
            }
        )

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResultData> = object : Parcelable.Creator<ResultData> {
                override fun createFromParcel(parcel: Parcel): ResultData {
                    return ResultData(parcel)
                }

                override fun newArray(size: Int): Array<ResultData?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A null list writes only 0, while an empty list writes 1 and then a count of 0, so
            // the two stay distinct after reading.
            parcel.writeInt(if (this.parkingFeeItems == null) 0 else 1)
            val items: List<ParkingFeeItem>? = this.parkingFeeItems
            if (items != null) {
                parcel.writeInt(items.size)
                for (item in items) {
                    item.writeToParcel(parcel, flags)
                }
            }
        }

        data class ParkingFeeItem constructor(
            val parkingFeeName: String? = "",
            val parkingFeeType: String? = "",
            val paymentStatus: String? = "",
            val paymentAlertMsg: String? = ""
        ) : Parcelable {
            /**
             * Reads strings in the same order writeToParcel writes them, and a mismatch would
             * silently swap field values.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
            )

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ParkingFeeItem> =
                    object : Parcelable.Creator<ParkingFeeItem> {
                        override fun createFromParcel(parcel: Parcel): ParkingFeeItem {
                            return ParkingFeeItem(parcel)
                        }

                        override fun newArray(size: Int): Array<ParkingFeeItem?> {
                            return arrayOfNulls(size)
                        }
                    }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * writeString accepts null, so these nullable fields need no presence flag.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(parkingFeeName)
                parcel.writeString(parkingFeeType)
                parcel.writeString(paymentStatus)
                parcel.writeString(paymentAlertMsg)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A non-null rtnData with a null list writes 1, followed by ResultData's own 0.
        parcel.writeInt(if (this.rtnData == null) 0 else 1)
        val data: ResultData? = this.rtnData
        // When rtnData is null, only the 0 flag is written.
        data?.writeToParcel(parcel, flags)
    }
}
