package com.dorviria.mobile.domain.data.model.marco

import com.dorviria.mobile.domain.data.model.common.CommonResult

/**linkId API Response Data*/
data class LinkIdResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    val linkId: List<String>? = emptyList()
) : CommonResult()
