/*
 * Models a result whose payload holds a status message, a status code and two optional lists of
 * bound car records, and lets that payload and its records travel through an Android Parcel.
 * ResultData writes its two strings, then each list in turn; its CREATOR reads the same values
 * back in the same order. Each car record writes its five strings in declaration order and reads
 * them back the same way. Reading and writing must stay in step, because a Parcel has no field
 * names and is read strictly by position.
 */
package com.dorviria.mobile.domain.data.model.evledor.common.controlbinddata

import android.os.Parcel
import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.BaseResult

/**
 * rtnData defaults to an empty ResultData, but callers can still pass null.
 */
data class ControlBindDataResult(
        val rtnData: ResultData? = ResultData()
) : BaseResult() {

    data class ResultData(
            val statusMsg: String? = "",
            val statusCode: String? = "",
            val bindCars: MutableList<BindCarCH>? = mutableListOf(),
            val bindCarKGs: MutableList<BindCarKG>? = mutableListOf()
    ) : Parcelable {
        /**
         * Reads in exactly the order writeToParcel writes: two strings, then the CH list block,
         * then the KG list block.
         */
        companion object CREATOR : Parcelable.Creator<ResultData> {
            override fun createFromParcel(parcel: Parcel): ResultData {
                val statusMsg = parcel.readString()
                val statusCode = parcel.readString()
                // A flag of 0 restores null, and any other value means a size follows. An empty
                // list is written as 1, 0 and reads back as an empty list, not null.
                val bindCars = when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        // length sets both the list capacity and the loop count. Each BindCarCH
                        // item uses up five strings from the parcel.
                        val length: Int = parcel.readInt()
                        val list = ArrayList<BindCarCH>(length).apply {
                            for (i in 0 until length) {
                                BindCarCH.CREATOR.createFromParcel(parcel)?.let {
                                    add(it)
                                }
                            }
                        }
                        list
                    }
                }
                // Read only after every CH item has been used up, so this block has to stay
                // second.
                val bindCarKGs = when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        val length: Int = parcel.readInt()
                        val list = ArrayList<BindCarKG>(length).apply {
                            for (i in 0 until length) {
                                BindCarKG.CREATOR.createFromParcel(parcel)?.let {
                                    add(it)
                                }
                            }
                        }
                        list
                    }
                }
                return ResultData(statusMsg, statusCode, bindCars, bindCarKGs)
            }

            override fun newArray(size: Int): Array<ResultData?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        /**
         * A list of two BindCarCH items writes 1, 2 and then ten strings, while a null list writes
         * only 0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(statusMsg)
            out.writeString(statusCode)
            // Each list is written as a presence flag, then its size and items
            when (bindCars) {
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    out.writeInt(bindCars.size)
                    bindCars.forEach {
                        it.writeToParcel(out, flags)
                    }
                }
            }
            // Written after the whole CH block so the reader finds it at the same position.
            when (bindCarKGs) {
                null -> out.writeInt(0)
                else -> {
                    out.writeInt(1)
                    out.writeInt(bindCarKGs.size)
                    bindCarKGs.forEach {
                        it.writeToParcel(out, flags)
                    }
                }
            }
        }
    }

    /**
     * One bound car record of five nullable strings, passed through the Parcel in declaration
     * order.
     */
    data class BindCarCH(
            val carNum: String? = "",
            val carTypeName: String? = "",
            val carType: String? = "",
            val bindStatus: String? = "",
            val SEQ: String? = ""
    ) : Parcelable {
        /**
         * Field order here must match writeToParcel, since swapping any two reads would shift
         * every later value.
         */
        companion object CREATOR : Parcelable.Creator<BindCarCH> {
            override fun createFromParcel(parcel: Parcel) = BindCarCH(
                    carNum = parcel.readString(),
                    carTypeName = parcel.readString(),
                    carType = parcel.readString(),
                    bindStatus = parcel.readString(),
                    SEQ = parcel.readString()
            )

            override fun newArray(size: Int): Array<BindCarCH?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(carNum)
            out.writeString(carTypeName)
            out.writeString(carType)
            out.writeString(bindStatus)
            out.writeString(SEQ)
        }
    }

    /**
     * The same layout as BindCarCH, except that the fourth slot holds feeRefId where BindCarCH has
     * bindStatus.
     */
    data class BindCarKG(
            val carNum: String? = "",
            val carTypeName: String? = "",
            val carType: String? = "",
            val feeRefId: String? = "",
            val SEQ: String? = ""
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<BindCarKG> {
            override fun createFromParcel(parcel: Parcel) = BindCarKG(
                    carNum = parcel.readString(),
                    carTypeName = parcel.readString(),
                    carType = parcel.readString(),
                    feeRefId = parcel.readString(),
                    SEQ = parcel.readString()
            )

            override fun newArray(size: Int): Array<BindCarKG?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(carNum)
            out.writeString(carTypeName)
            out.writeString(carType)
            out.writeString(feeRefId)
            out.writeString(SEQ)
        }
    }

    /**
     * Status codes are strings, so these constants compare as text, not as numbers.
     */
    companion object {
        const val STATUS_CODE_ERROR = "0"
        const val STATUS_CODE_SUCCESS = "1"
    }
}
