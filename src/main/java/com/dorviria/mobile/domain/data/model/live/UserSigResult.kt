/*
 * Holds a success flag, error details and a signature string, all nullable with false or empty
 * defaults.
 */
package com.dorviria.mobile.domain.data.model.live

data class UserSigResult(
        val success: Boolean? = false ,
        val resultCode : String? = "", //錯誤代碼
        val resultMessage : String? = "",//錯誤訊息
        val resultException : String? = "", //錯誤描述
        val signature : String? = ""
)
