/*
 * Holds one trade's details as ten strings and carries them between screens as a Parcelable.
 * Values cross a Parcel only through writeToParcel and the creator, which must handle the same
 * fields in the same order; if the order drifts, the values land in the wrong fields with no error
 * raised. As a data class, its equality covers all ten fields, and the page-two navigation action
 * relies on that equality.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.viewdata

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlin.jvm.JvmField

@Keep
data class DorneLixInfo(
    /** 格式2018-07-26 13:02:51 */
    var tradeTime: String = "",
    /** 超車／停車／繳費  */
    var payTypeName: String = "",
    /**  車牌號 */
    var plateNo: String = "",
    /** 消費金額 */
    var payPrice: String = "",
    /** 手續費(Y/N) */
    var handlingFee: String = "",
    /**
     * 交易方式
     *
     *  1.現金繳費
     *
     *  2.信用卡繳費
     *
     *  3.ATM設定代扣
     *
     *  4.ATM現金繳納
     */
    var payMode: String = "",
    /** 繳費行庫代碼(payMode=3才會有值) */
    var payBankId: String = "",
    /** 繳費行庫名稱(payMode=3才會有值) */
    var payBankName: String = "",
    /** 繳費帳號(payMode=3才會有值) */
    var payBankAccount: String = "",
    /** 交易結果代碼 */
    var tradeResultCode: String = "-1"
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DorneLixInfo> = DorneLixInfoCreator()

    }

    class DorneLixInfoCreator : Parcelable.Creator<DorneLixInfo> {
        override fun newArray(size: Int): Array<DorneLixInfo?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads follow the order of writeToParcel; if any read returns null, the !! throws a
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): DorneLixInfo {
            return DorneLixInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

    }

    /**
     * Zero states that the parcelled contents hold no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(tradeTime)
            writeString(payTypeName)
            writeString(plateNo)
            writeString(payPrice)
            writeString(handlingFee)
            writeString(payMode)
            writeString(payBankId)
            writeString(payBankName)
            writeString(payBankAccount)
            writeString(tradeResultCode)
        }
    }
}
