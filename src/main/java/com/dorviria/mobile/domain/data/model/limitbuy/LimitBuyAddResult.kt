package com.dorviria.mobile.domain.data.model.limitbuy

import com.dorviria.mobile.domain.data.model.common.CommonResult

/**
 * 加入購物車結果
 */
data class LimitBuyAddResult(
    override var success: Boolean? = false,

    override var resultCode: String? = "",

    override var resultMessage: String? = "",

    override var resultException: String? = "",

    /** 購物車網址*/
    var shoppingCartURL: String?

) : CommonResult()
