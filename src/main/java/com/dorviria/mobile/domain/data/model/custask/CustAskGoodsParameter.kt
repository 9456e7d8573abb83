/*
 * Mutable paging request for cust-ask goods: curPage starts at 1, pageSize at 0.
 */
package com.dorviria.mobile.domain.data.model.custask

data class CustAskGoodsParameter(
    var host: String = "app",
    var custNo: String = "",
    var curPage: Int = 1,//--(分頁資訊)
    var pageSize: Int = 0//--(分頁資訊)
)
