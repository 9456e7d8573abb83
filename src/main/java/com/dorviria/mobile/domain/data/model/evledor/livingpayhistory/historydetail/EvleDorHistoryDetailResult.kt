/*
 * Holds the detail of one payment-history record from the server. Gson fills the private fields of
 * ResultData from the JSON keys named in SerializedName, and the public getters turn them into
 * display strings that are never null. The nested RefundCH, CarFees and SchoolData carry the
 * refund, the unpaid parking fees and the school-fee parts of the record. The outer result is made
 * Parcelable by hand and sends only rtnData through a Parcel, leaving the byte layout to the
 * Parcelize code of ResultData. Amounts pass through separateThousand, plate numbers get spaced
 * dashes, and missing nested objects fall back to empty values.
 */
package com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historydetail

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dorviria.mobile.domain.data.model.BaseResult
import com.dorviria.mobile.domain.data.model.accountNumberFormat
import com.dorviria.mobile.domain.data.model.setDefaultEmpty
import format.separateThousand
import format.toIntValue
import kotlinx.parcelize.Parcelize

/**
 * Only rtnData crosses a Parcel, so a result read back is built from that value alone through the
 * primary constructor.
 */
data class EvleDorHistoryDetailResult(

    val rtnData: ResultData = ResultData()
) : BaseResult(), Parcelable {
    /**
     * Returns 0 because nothing written here is a file descriptor; ResultData's Parcelize content
     * is plain values and nested parcelables.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes ResultData's Parcelize layout directly, with no header of its own, so
     * createFromParcel can read it back with ResultData's creator from the same position. Anything
     * added here must also be read there first, in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        rtnData.writeToParcel(parcel, flags)
    }

    /**
     * It is named CREATOR so the Android framework finds it when unparcelling, and it is written
     * by hand because the outer class is not annotated with Parcelize.
     */
    companion object CREATOR : Parcelable.Creator<EvleDorHistoryDetailResult> {
        /**
         * parcelableCreator returns the creator generated for ResultData, which reads back exactly
         * what rtnData.writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel): EvleDorHistoryDetailResult {
            return EvleDorHistoryDetailResult(parcelableCreator<ResultData>().createFromParcel(parcel))
        }

        /**
         * Array factory required by the Parcelable contract; every slot starts as null and is
         * filled by the caller.
         */
        override fun newArray(size: Int): Array<EvleDorHistoryDetailResult?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 返回value
     */
    @Parcelize
    data class ResultData(/**
         * 交易種類
         */
        @SerializedName("Title") private val paymentTitle: String? = "",

        @SerializedName("PaymentType") val paymentType: String? = "",

        /**
         * 交易金額
         */
        @SerializedName("Price") private val paymentPrice: String? = "",

        /**
         * 原始金額
         */
        @SerializedName("IOPrice") private val paymentOriPrice: String? = "",

        /**
         * 手機號碼
         */
        @SerializedName("PhoneNo") private val phoneNum: String? = "",

        /**
         * 月份：水電費
         */
        @SerializedName("Month") private val paymentMonth: String? = "",

        /**
         * 水號：水電費
         */
        @SerializedName("WaterID") private val waterId: String? = "",

        /**
         * 繳費有效期限
         */
        @SerializedName("ExpDate") private val payExpDate: String? = "",

        /**
         * 交易時間
         */
        @SerializedName("PayTime") private val payTime: String? = "",

        /**
         * 交易類型
         */
        @SerializedName("PayType") private val payType: String? = "",

        /**
         * Bank　名稱
         */
        @SerializedName("BankName") private val bank: String? = "",

        /**
         * Bank　id
         */
        @SerializedName("BankNo") private val bankId: String? = "",

        /**
         * Bank 帳號後五碼　： 學雜費
         */
        @SerializedName("BankAccount") private val bankAccountId: String? = "",

        /**
         * 狀態
         */
        @SerializedName("ProcessCode") private val processStatus: String? = "",

        /**
         * 為不公開車牌，帶出該車牌號碼之後五碼 : 停車
         */
        @SerializedName("CarNumber") private val carNum: String? = "",

        /**
         * 公開車牌 : 停車
         */
        @SerializedName("LicensePlateNumber") private val plateNo: String? = "",

        /**
         * 車種 : 停車
         */
        @SerializedName("VehicleType") private val carTypeName: String? = "",

        /**
         * 繳款單號 : 停車
         */
        @SerializedName("PaymentNumber") private val carBillNum: String? = "",

        /**
         * 入場時間 : 停車
         */
        @SerializedName("ParkedTime") private val carParkedDate: String? = "",

        /**
         * 發卡單位ID
         */
        @SerializedName("IssuerID") private val issuerNo: String? = "",

        /**
         * 發卡單位名稱
         */
        @SerializedName("Issuer") private val issuerName: String? = "",

        /**
         * 儲值金卡動支號碼
         */
        @SerializedName("CreditID") private val creditCardWriteOffNo: String? = "",

        /**
         * 手續費
         */
        @SerializedName("ProcessPrice") private val handlingFee: String? = "",

        /**
         * 油機編號
         */
        @SerializedName("MachineID") private val fuelWriteOffNo: String? = "",

        /**
         * 車主身份證
         */
        @SerializedName("OwnerID") private val ownerID: String? = "",

        /**
         * 信用卡號
         */
        @SerializedName("AccountNo") private val creditCardNum: String? = "",

        /**
         * 車罰退費
         */
        @SerializedName("ReturnCH") private val refundCH: RefundCH? = null,

        /**
         * 停車費收費 : 該車號尚未繳交費用
         */
        @SerializedName("ParkeInfo") private val carFees: MutableList<CarFees>? = mutableListOf(),

        @SerializedName("SchData") private val schoolData: SchoolData? = null
    ) : android.os.Parcelable {

        // An explicit "ParkeInfo": null in the JSON overrides the mutableListOf default. This
        // getter turns that null into an empty list, so callers can iterate without a null check.
        val carFeeList: List<CarFees>
            get() = carFees ?: emptyList()

        // When ReturnCH is absent, the safe call yields null before separateThousand and
        // setDefaultEmpty run, and the getter still returns a non-null String.
        val refundPrice: String
            get() = refundCH?.refundPrice.separateThousand().setDefaultEmpty()

        val refundReason: String
            get() = refundCH?.refundReason.setDefaultEmpty()

        val refundTime: String
            get() = refundCH?.refundTime.setDefaultEmpty()

        // True whenever a ReturnCH object was present, even if its fields are empty. This is
        // looser than RefundCH.isRefund, which needs all three values to be non-empty.
        val isRefund: Boolean
            get() = refundCH != null

        /* --- 學雜費 --- */
        val schoolId: String
            get() = schoolData?.ID.setDefaultEmpty()

        // Reads through the optional SchoolData, as schoolId does, so records without SchData give
        // empty school fields. SchoolData maps the keys schooInfo, schoolName and schooStudentName
        // exactly as written; a key spelled differently in the JSON leaves that field at its ""
        // default.
        val schoolName: String
            get() = schoolData?.name.setDefaultEmpty()

        val studentName: String
            get() = schoolData?.studentName.setDefaultEmpty()

        val bank_id: String
            get() = bankId.setDefaultEmpty()

        val accountId: String
            get() = bankAccountId.setDefaultEmpty()

        val water_id: String
            get() = waterId.setDefaultEmpty()

        val owner_id: String
            get() = ownerID.setDefaultEmpty()

        val creditCardNumber: String
            get() = creditCardNum.setDefaultEmpty()

        /**
         * 加油
         */
        val fuelWriteOffNumber: String
            get() = fuelWriteOffNo.setDefaultEmpty().accountNumberFormat() ?: ""

        /**
         * 手續費
         */
        val serviceCharge: String
            get() = handlingFee.setDefaultEmpty()

        val bankName: String
            get() = bank.setDefaultEmpty()

        /**
         * 停車
         */
        val carBillNumber: String // 繳款單號
            get() = carBillNum.setDefaultEmpty()

        // Every dash gets a space on each side for display, so "AB-123" becomes "AB - 123".
        // plateId below does the same for the public plate.
        val carNumber: String // 車牌後五碼
            get() = carNum?.replace("-", " - ").setDefaultEmpty()

        val parkedDate: String //入場時間
            get() = carParkedDate.setDefaultEmpty()

        val plateId: String //公開車牌
            get() = plateNo?.replace("-", " - ").setDefaultEmpty()

        val carType: String
            get() = carTypeName.setDefaultEmpty()

        /**
         * 繳費
         */
        val cardIssuer: String // 發卡單位
            get() = issuerName.setDefaultEmpty()

        val cardIssuerId: String // 發卡單位ID
            get() = issuerNo.setDefaultEmpty()

        /**
         * 小額繳款
         */
        val cardWriteOffNumber: String // 儲值金卡號碼
            get() = creditCardWriteOffNo.setDefaultEmpty()

        val month: String //月份：水電費
            get() = paymentMonth.setDefaultEmpty()

        // This is a display value. topUpPrice starts from the raw paymentPrice instead of from
        // this formatted string.
        val price: String // 交易金額
            get() {
                return paymentPrice.separateThousand().setDefaultEmpty()
            }

        val oriPrice: String // 原始金額
            get() {
                return paymentOriPrice.separateThousand().setDefaultEmpty()
            }

        val phoneNumber: String // 手機號碼
            get() = phoneNum.setDefaultEmpty()

        // Unlike the other getters, title uses the elvis operator, so a null Title becomes ""
        // without going through setDefaultEmpty.
        val title: String
            get() = paymentTitle ?: ""

        val expDate: String
            get() = payExpDate.setDefaultEmpty()

        val time: String
            get() = payTime.setDefaultEmpty()

        val type: String
            get() = payType.setDefaultEmpty()

        val status: String
            get() = processStatus.setDefaultEmpty()

        /**
         * 扣除手續費
         */
        val topUpPrice: String
            get() {
                // Subtracts the fee from the raw price: Price "1000" with ProcessPrice "15" gives
                // 985. serviceCharge is the getter, so the fee has already passed through
                // setDefaultEmpty before toIntValue.
                val i = paymentPrice?.toIntValue()?.minus(serviceCharge.toIntValue())
                // The Int is turned back into a String so it shares the separateThousand and
                // setDefaultEmpty formatting used by price and oriPrice.
                return i.toString().separateThousand().setDefaultEmpty()
            }
    }

    /**
     * Refund details nested under ReturnCH, read by ResultData through getters with empty
     * fallbacks. The isRefund default is computed once from the three values given to the
     * constructor, so ("d", "100", "") gives false.
     */
    @Parcelize
    data class RefundCH(

        /**
         * 退款日期
         */
        @SerializedName("ReturnCHDate") val refundTime: String? = "",

        /**
         * 退款金額
         */
        @SerializedName("ReturnCHPrice") val refundPrice: String? = "",

        /**
         * 退款原因
         */
        @SerializedName("ReturnCHNote") val refundReason: String? = "",

        // 退款日期、金額、原因皆有值時為 true
        val isRefund: Boolean = refundTime.isNullOrEmpty().not().and(refundPrice.isNullOrEmpty().not()).and(
            refundReason.isNullOrEmpty().not()
        )
    ) : android.os.Parcelable

    /**
     * One entry of the ParkeInfo list, exposed through carFeeList. Its fields stay nullable and
     * have no fallback getters, so callers that read them directly must handle null themselves.
     */
    @Parcelize
    data class CarFees(

        /**
         * 車號
         */
        @SerializedName("CarNumber") val carFeeNo: String? = "",

        /**
         * 車種
         */
        @SerializedName("VehicleType") val carFeeType: String? = "",

        /**
         * 金額
         */
        @SerializedName("AmountDue") val carFeePrice: String? = "",

        /**
         * 入場日期
         */
        @SerializedName("ParkedTime") val parkingDate: String? = "",

        /**
         * 繳費期限
         */
        @SerializedName("Time_of_Payment") val parkingDeadline: String? = ""
    ) : android.os.Parcelable

    /*--- 學雜費 --- */
    @Parcelize
    data class SchoolData(
        @SerializedName("schooInfo") val ID: String? = "", // id
        @SerializedName("schoolName") val name: String? = "", //  學校名字
        @SerializedName("schooStudentName") val studentName: String? = "" // 學生姓名
    ) : android.os.Parcelable
}
