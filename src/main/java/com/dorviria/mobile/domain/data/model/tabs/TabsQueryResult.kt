/*
 * Overrides the CommonResult success, code, message and exception fields. It adds two mutable
 * lists of Tabs, tabs and personalTabs, and both start empty.
 */
package com.dorviria.mobile.domain.data.model.tabs

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class TabsQueryResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",

    var tabs: MutableList<Tabs> = mutableListOf(),
    var personalTabs: MutableList<Tabs> = mutableListOf()

) : CommonResult()
