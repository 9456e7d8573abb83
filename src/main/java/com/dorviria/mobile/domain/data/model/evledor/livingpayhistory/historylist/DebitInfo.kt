/*
 * Holds one entry of a payment history list for Gson to fill. Every field is a nullable String
 * that defaults to empty.
 */
package com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historylist

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys "class" and "UUID" are mapped onto paymentClass and uuid, because class is a
 * Kotlin keyword.
 */
data class DebitInfo(
    @SerializedName("class")
    val paymentClass: String? = "",

    val paymentTitle: String? = "",

    val paymentType: String? = "",

    val paymentStatus: String? = "",

    val paymentPrice: String? = "",

    val paymentDate: String? = "",

    @SerializedName("UUID")
    val uuid: String? = "",

    val seq: String? = ""
) {

    /**
     * The codes are kept as strings "1" to "7" to match the String type of paymentType.
     */
    companion object {
        const val paymentTypeTel: String = "1" // 1:電話費繳費
        const val paymentTypeWater: String = "2" // 2:水費繳費
        const val paymentTypeCar: String = "3" // 3:汽車繳費
        const val paymentTypeCreditCard: String = "4" // 4:信用卡繳費
        const val paymentTypeFuelTax: String = "5" // 5:汽車燃料費繳費
        const val paymentTypeEtag: String = "6" // 6:ETAG繳費
        const val paymentTypeSelsaNix: String = "7"  // 7:學費繳費
    }
}
