/*
 * Holds the parking-fee query response and writes its own Parcelable encoding by hand.
 * CarFeeCHResult writes a presence flag and then hands off to ResultData.writeToParcel. ResultData
 * writes seven strings and then its fee list. Each CREATOR reads the values back in the same
 * order, so any change to a writer needs the same change in its reader.
 */
package com.dorviria.mobile.domain.data.model.evledor.parkingfee.chunghua.getcarfeech

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.BaseResult
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.chunghua.common.CarFee

/**
 * 停車場   納付照会API
 */
data class CarFeeCHResult (
        /**
         * 回傳內容
         */
        val rtnData: ResultData? = ResultData()
) : BaseResult(), Parcelable {
    data class ResultData (
        /**
         * 車牌編號
         */
        var carNum: String? = "",
        /**
         * 車號類別對應的中文描述
         */
        var carTypeName: String? = "",
        /**
         * 狀態碼對應的中文描述
         */
        val statusMsg: String? = "",
        /**
         * 狀態碼
         */
        val statusCode: String? = "",
        /**
         * 交易序號
         */
        val termino: String? = "",
        /**
         * 車輛進場總次數
         */
        val totalCount: String? = "",
        /**
         * 總需繳停車費用
         */
        val totalPrice: String? = "",

        val carFees: List<CarFee>? = ArrayList()
    ): Parcelable {
         /**
          * Returns 0 because no file descriptors are written.
          */
         override fun describeContents(): Int {
        return 0
        }

        /**
         * Writes the seven strings in constructor order. createFromParcel reads them positionally,
         * so adding or reordering a field must be done in both places.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(carNum)
            dest.writeString(carTypeName)
            dest.writeString(statusMsg)
            dest.writeString(statusCode)
            dest.writeString(termino)
            dest.writeString(totalCount)
            dest.writeString(totalPrice)
            // The flag 0 stands for a null list. The flag 1 is followed by a count and then the
            // elements. With two fees this writes 1, 2 and then two CarFee records. An empty list
            // writes 1, 0 and reads back as empty, not null.
            if (carFees == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(carFees.size)
                carFees.forEach {
                    // Elements have no null marker of their own, so the reader must decode exactly
                    // `size` CarFee records with CarFee's creator.
                    it.writeToParcel(dest, flags)
                }
            }
        }

         companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResultData> = object : Parcelable.Creator<ResultData> {
            override fun createFromParcel(source: Parcel): ResultData {
                val carNum = source.readString()
                val carTypeName = source.readString()
                val statusMsg = source.readString()
                val statusCode = source.readString()
                val termino = source.readString()
                val totalCount = source.readString()
                val totalPrice = source.readString()

                val carFees: ArrayList<CarFee>?
                if (source.readInt() == 0) {
                    carFees = null
                } else {
                    // The count written after the flag is also used as the list's initial
                    // capacity.
                    val iCount = source.readInt()
                    carFees = ArrayList(iCount)
                    for (i in 0 until iCount) {
                        carFees.add(parcelableCreator<CarFee>().createFromParcel(source))
                    }
                }

                // The values are passed positionally, so their order must match the ResultData
                // constructor.
                return ResultData(carNum, carTypeName, statusMsg, statusCode, termino, totalCount, totalPrice, carFees)
            }

            override fun newArray(size: Int): Array<ResultData?> = arrayOfNulls(size)
        }
    }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The leading flag lets a null rtnData survive the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (rtnData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            rtnData.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarFeeCHResult> = object : Parcelable.Creator<CarFeeCHResult> {
            override fun createFromParcel(source: Parcel): CarFeeCHResult {
                val rtnData: ResultData? = if (source.readInt() == 0) {
                    null
                } else {
                    // parcelableCreator resolves ResultData.CREATOR, which consumes the fields and
                    // list that writeToParcel wrote after the flag.
                    parcelableCreator<ResultData>().createFromParcel(source)
                }
                return CarFeeCHResult(rtnData)
            }

            override fun newArray(size: Int): Array<CarFeeCHResult?> = arrayOfNulls(size)
        }
    }
}
