/*
 * Request fields for a school-fee payment, all nullable, defaulting to empty strings except
 * isOften ("0") and checkPrecaution (false).
 */
package com.dorviria.mobile.domain.data.model.evledor.schooling

/**
 * custNo is the only var, so it alone can be reassigned after construction.
 */
data class SelsaNixInfoParam(
    var custNo: String? = "",

    // 學校代號
    val schoolId: String? = "",

    // 設定繳費帳號
    val paymentAccountId: String? = "",

    //繳費金額
    val paymentAmount: String? = "",

    /**
     * 是否為常用繳費
     * 0:否
     * 1:是
     */
    val isOften: String? = "0",

    val SEQ: String? = "",

    /**
     * 是否勾選注意事項
     */
    val checkPrecaution: Boolean? = false
)
