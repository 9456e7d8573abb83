/*
 * An order-search result: the overridden CommonResult status fields, plus a notification count, a
 * tab name and type, and the found records in rtnData, which is null by default.
 */
package com.dorviria.mobile.domain.data.model.zenrarel

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class OrderSearchItem(
        override var success: Boolean? = false,
        override var resultCode: String? = "",
        override var resultMessage: String? = "",
        override var resultException: String? = "",
        var notifyCount: String? = null,
        var tabName: String? = null,
        var tabType: String? = null,
        var rtnData: List<RecordListItem>? = null
) : CommonResult()
