/*
 * Carries the server's reply to an order submission, with the common result fields plus a nested
 * ResultData payload, and makes the whole object tree transferable through an Android Parcel. Each
 * Parcelable class writes its fields in a fixed sequence in writeToParcel, and its CREATOR reads
 * them back in exactly that sequence, so changing one side without the other misaligns every later
 * field. Nullable nested objects are written inline after an int marker, and each nested CREATOR
 * reads its own fields from the current parcel position.
 */
package com.dorviria.mobile.domain.data.model.zallanor

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.CommonResult

data class OrderSubmitResult(
    override var resultCode: String? = "",
    override var resultException: String? = "",
    override var resultMessage: String? = "",
    override var success: Boolean? = false,
    val rtnData: ResultData? = ResultData()
) : CommonResult(), Parcelable {


    /**
     * Payload of a submitted order. Its parcel layout is six strings, then a marker plus
     * applicant, then a marker plus logistics info, then receivingAnnotationText.
     */
    data class ResultData(
        val orderID: String? = "",
        val device: String? = "",
        val price: String? = "",
        val payMethod: String? = "",
        val applyDate: String? = "",
        val annotationText: String? = "",
        val applicant: ApplicantInfoResult.Applicant? = ApplicantInfoResult.Applicant(),
        val logisticsInfo: LogisticsInfo? = LogisticsInfo(),
        val receivingAnnotationText: String? = ""
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<ResultData> {
            override fun createFromParcel(parcel: Parcel): ResultData {
                // Kotlin evaluates these arguments left to right, which keeps the reads in the
                // same order as writeToParcel. Each marker int is read first, and the nested
                // creator runs only when that marker is nonzero.
                return ResultData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ApplicantInfoResult.Applicant.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else LogisticsInfo.CREATOR.createFromParcel(parcel),
                    parcel.readString()
                )
            }

            /**
             * Returns an array filled with nulls; the caller fills the slots.
             */
            override fun newArray(size: Int): Array<ResultData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(orderID)
            out.writeString(device)
            out.writeString(price)
            out.writeString(payMethod)
            out.writeString(applyDate)
            out.writeString(annotationText)
            // A null applicant writes only the 0 marker, so the reader must skip the nested
            // creator to stay aligned with the following fields.
            if (applicant == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                applicant.writeToParcel(out, flags)
            }
            if (logisticsInfo == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                logisticsInfo.writeToParcel(out, flags)
            }
            out.writeString(receivingAnnotationText)
        }
    }

    /**
     * Wraps the logistics entry together with its receive time. The parcel layout is a marker, the
     * optional logistics fields, then receiveTime.
     */
    data class LogisticsInfo(
        val logistics: ApplicantInfoResult.Logistics? = ApplicantInfoResult.Logistics(),
        var receiveTime: String? = ""
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<LogisticsInfo> {
            override fun createFromParcel(parcel: Parcel): LogisticsInfo {
                return LogisticsInfo(
                    if (parcel.readInt() == 0) null else ApplicantInfoResult.Logistics.CREATOR.createFromParcel(
                        parcel
                    ),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<LogisticsInfo?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            if (logistics == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                logistics.writeToParcel(out, flags)
            }
            out.writeString(receiveTime)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderSubmitResult> {
        override fun createFromParcel(parcel: Parcel): OrderSubmitResult {
            // Success takes either one int (0, meaning null) or two ints. For example, a stored
            // false is written as 1 then 0 and read back as a non-null false.
            return OrderSubmitResult(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ResultData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OrderSubmitResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(resultCode)
        out.writeString(resultException)
        out.writeString(resultMessage)
        // Nullable values are preceded by a presence marker: 0 for null, 1 for a value
        if (success == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (success == true) 1 else 0)
        }
        if (rtnData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // ResultData's fields follow directly after the marker in the same parcel, with no
            // length prefix.
            rtnData.writeToParcel(out, flags)
        }
    }
}
