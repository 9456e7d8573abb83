/*
 * Holds one payment detail's display values as mutable nullable strings that default to empty,
 * plus string codes "1" to "7" named after each field except the title and payItInfoType.
 */
package com.dorviria.mobile.domain.data.model.evledor.common.data

/**
 * With every parameter defaulted, PayItInfoData() builds an all-empty instance, though null can
 * still be assigned.
 */
data class PayItInfoData(
        var payInfoTitle: String? = "",//欄位名稱
        var payPrice: String? = "",//金額
        var payTypeName: String? = "",//業別
        var payMode: String? = "",//繳費模式
        var payBankName: String? = "",//銀行名稱
        var payBankAccount: String? = "",//銀行帳號
        var payItInfoType: String? = "", //結帳模式
        var payTelNumber: String? = "", //電號
        var payTelMonth: String? = "" //電月
) {
    /**
     * These codes are Strings, not Ints, so they must be compared with string equality.
     */
    companion object {
        const val PayItInfoPrice: String = "1"
        const val PayItInfoTypeName: String = "2"
        const val PayItInfoMode: String = "3"
        const val PayItInfoBankName: String = "4"
        const val PayItInfoBankAccount: String = "5"
        const val PayItInfoTelNumber: String = "6"
        const val PayItInfoTelMonth: String = "7"
    }
}
