package com.dorviria.mobile.domain.data.model.envelope.removeRecently

/*
 * 移除最近轉帳資料回應體
 */
data class RemoveRecentlyUser(val resultCode: String = "",
         val resultException: String = "",
         val resultMessage: String = "",
         val rtnData: Response = Response(false),
         val success: Boolean = false)
