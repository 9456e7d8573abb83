/*
 * Response to a school-fee query. The nested SchoolInfoResult carries the amount, school, student
 * and payment account. The companion lists the query's result codes as string constants.
 */
package com.dorviria.mobile.domain.data.model.evledor.schooling

import com.dorviria.mobile.domain.data.model.BaseResult

/**
 * When the default is used, rtnData is an empty SchoolInfoResult rather than null, so its fields
 * read as empty strings.
 */
data class SelsaNixInfoResult(
    val rtnData: SchoolInfoResult? = SchoolInfoResult()
) : BaseResult() {

    companion object {
        // 學費查詢回傳代碼
        const val resultCode_0001 = "0001"
        /**
         * Codes keep their leading zeros as strings, so compare them as text, not as integers.
         */
        const val resultCode_0005 = "0005"
        const val resultCode_0006 = "0006"
        const val resultCode_0007 = "0007"
        const val resultCode_0008 = "0008"
        const val resultCode_0012 = "0012"
        const val resultCode_0013 = "0013"
        const val resultCode_0015 = "0015"
        const val resultCode_4000 = "4000"
        const val resultCode_4007 = "4007"
        const val resultCode_4010 = "4010"
    }

    /**
     * The amount is kept as a string, like paymentAmount in SelsaNixInfoParam.
     */
    data class SchoolInfoResult(
        // 繳款金額
        val paymentTotalAmount: String? = "",

        //學校代號
        val schoolId: String? = "",

        //學校名稱
        val schoolName: String? = "",

        //學生姓名
        val studentName: String? = "",

        //繳費帳號
        val paymentAccountId: String? = ""
    )

}
