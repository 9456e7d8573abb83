package com.dorviria.mobile.domain.data.model.custask

import com.dorviria.mobile.domain.data.model.common.CommonResult

/**
 *	註销集團/個人訊息
 *  Api return
 * */

data class CustAskDeleteResult(
        override var success: Boolean? = false,
        override var resultCode: String? = "",
        override var resultException: String? = "",
        override var resultMessage: String? = ""
) : CommonResult()
