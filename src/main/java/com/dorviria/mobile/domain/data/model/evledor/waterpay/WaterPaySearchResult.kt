/*
 * Carries a water bill lookup result, made of a trade result code plus one nested ResultData
 * record, and flattens it into a Parcel. The outer writer emits the code string and then hands the
 * same parcel to ResultData, which appends its eight strings. The outer creator reads the code and
 * then calls ResultData.CREATOR directly, so both records share one parcel stream in a fixed
 * order.
 */
package com.dorviria.mobile.domain.data.model.evledor.waterpay

import android.os.Parcel
import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.BaseResult

/**
 * 自來水查詢結果模型
 *
 * @property tradeResultCode 交易代碼
 * @property rtnData 結果資訊
 */
data class WaterPaySearchResult(
    val tradeResultCode: String? = "",
    val rtnData: ResultData = ResultData()
) : BaseResult(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WaterPaySearchResult> = object : Parcelable.Creator<WaterPaySearchResult> {
            override fun createFromParcel(`in`: Parcel): WaterPaySearchResult {
                // ResultData is read inline with no null marker, which matches writeToParcel
                // always writing rtnData right after the code string.
                return WaterPaySearchResult(`in`.readString(), ResultData.CREATOR.createFromParcel(`in`))
            }

            override fun newArray(size: Int): Array<WaterPaySearchResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.tradeResultCode)
        // Writes rtnData's fields straight into the same parcel rather than as a nested
        // parcelable, so the reader must call ResultData.CREATOR at this same point.
        rtnData.writeToParcel(dest, flags)
    }

    data class ResultData(
        var waterNumber: String? = "",
        var waterId: String? = "",
        val paymentTitle: String? = "",
        val paymentPrice: String? = "",
        val noticeId: String? = "",
        val payExpDate: String? = "",
        val payExpDateFmt: String? = "",
        val uuid: String? = ""
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResultData> = object : Parcelable.Creator<ResultData> {
                override fun createFromParcel(`in`: Parcel): ResultData {
                    // Argument order mirrors the eight writes below, from waterNumber to uuid, so
                    // a new field must take the same position in both places.
                    return ResultData(
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString()
                    )
                }

                override fun newArray(size: Int): Array<ResultData?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.waterNumber)
            dest.writeString(this.waterId)
            dest.writeString(this.paymentTitle)
            dest.writeString(this.paymentPrice)
            dest.writeString(this.noticeId)
            dest.writeString(this.payExpDate)
            dest.writeString(this.payExpDateFmt)
            dest.writeString(this.uuid)
        }
    }
}
