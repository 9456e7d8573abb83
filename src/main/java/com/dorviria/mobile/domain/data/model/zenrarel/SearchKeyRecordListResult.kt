/*
 * Holds a reply with CommonResult's status fields, defaulting to false and empty strings, plus
 * goods and order search items that start null.
 */
package com.dorviria.mobile.domain.data.model.zenrarel

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class SearchKeyRecordListResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    var goodsSearch: GoodsSearchItem? = null,
    var orderSearch: OrderSearchItem? = null
) : CommonResult()
