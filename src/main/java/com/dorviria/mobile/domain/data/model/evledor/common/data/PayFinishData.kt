/*
 * Carries the outcome of a finished payment for display: result code and message, trade details,
 * amount, payment method and bank, optional water, phone and car fields, and a list of car fees.
 * It is made Parcelable by hand. writeToParcel writes fourteen strings in declaration order and
 * then the fee list, and CREATOR reads them back in that same order, so adding or reordering a
 * field means changing both. The companion also holds result-code constants.
 */
package com.dorviria.mobile.domain.data.model.evledor.common.data

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaydown.EvleDorDownResult

data class PayFinishData(
    var tradeResultCode: String? = "", //	交易結果代碼
    var tradeResultMsg: String? = "", //	交易結果訊息
    var tradeId: String? = "", //	交易編號
    var tradeTime: String? = "", //	交易完成時間
    var payTypeName: String? = "",
    var waterNumber: String? = "", //	自來水 顯示用
    var phoneNumber: String? = "", //	手機號碼 顯示用
    var phoneBillDate: String? = "", //	月份 顯示用
    var payPrice: String? = "", //	支付金額
    var payMode: String? = "", //	支付方式
    var payBankName: String? = "", //	付款銀行
    var payBankAccount: String? = "", //	付款帳戶
    var carNum: String? = "", //	車號 顯示用
    var carType: String? = "", //	車種 顯示用
    var carFees: MutableList<EvleDorDownResult.CarFee>? = mutableListOf() // 罰單資料 顯示用
) : Parcelable {
    companion object {
        const val tradeResultCode_F4401 = "F4401"
        const val tradeResultCode_F4501 = "F4501"
        const val tradeResultCode_F4405 = "F4405"
        const val tradeResultCode_F4505 = "F4505"

        const val tradeResultCode_KA014 = "KA014"

        const val tradeResultCode_0001 = "0001"

        const val tradeResultCode_F9902 = "F9902"
        const val tradeResultCode_F4806 = "F4806"
        const val tradeResultCode_M402 = "M402"

        const val tradeResultCode_F4406 = "F4406"

        const val tradeResultCode_F4201 = "F4201"
        const val tradeResultCode_F4202 = "F4202"


        @JvmField
        val CREATOR: Parcelable.Creator<PayFinishData> =
            object : Parcelable.Creator<PayFinishData> {
                override fun createFromParcel(parcel: Parcel): PayFinishData {
                    // Arguments are positional, so each readString must line up with the matching
                    // writeString; the fourteen reads fill tradeResultCode through carType.
                    return PayFinishData(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null
                        else mutableListOf<EvleDorDownResult.CarFee>().apply {
                            // After the presence flag, reads the count and then that many fees
                            // with CarFee's own creator; e.g. a parcel holding 1, 2 and two fees
                            // rebuilds a two-element list.
                            repeat(parcel.readInt()) {
                                add(element = parcelableCreator<EvleDorDownResult.CarFee>().createFromParcel(parcel))
                            }
                        }
                    )
                }

                // Used when Android needs an array of this type; every entry starts as null.
                override fun newArray(size: Int): Array<PayFinishData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(tradeResultCode)
            writeString(tradeResultMsg)
            writeString(tradeId)
            writeString(tradeTime)
            writeString(payTypeName)
            writeString(waterNumber)
            writeString(phoneNumber)
            writeString(phoneBillDate)
            writeString(payPrice)
            writeString(payMode)
            writeString(payBankName)
            writeString(payBankAccount)
            writeString(carNum)
            writeString(carType)
            // A null list writes only 0; otherwise it writes 1, the size and each fee, so an empty
            // list (1, 0) stays distinct from null after reading back.
            carFees.apply {
                if (this == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(size)
                    forEach {
                        // Each fee writes itself into the same parcel, with the caller's flags
                        // passed through.
                        it.writeToParcel(out, flags)
                    }
                }
            }
        }
    }
}
