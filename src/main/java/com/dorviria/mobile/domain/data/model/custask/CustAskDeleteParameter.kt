package com.dorviria.mobile.domain.data.model.custask

/**
 *	註销集團/個人訊息
 * */

data class CustAskDeleteParameter(
        var host: String = "app",
        var custNo: String = "",
        var wishNo: String = ""
)
