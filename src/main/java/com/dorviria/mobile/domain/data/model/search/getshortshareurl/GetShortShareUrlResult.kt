/*
 * Response to a short share URL request: the common result fields plus shareUrl, which defaults to
 * an empty string rather than null.
 */
package com.dorviria.mobile.domain.data.model.search.getshortshareurl

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class GetShortShareUrlResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    var shareUrl: String? = ""
) : CommonResult()
