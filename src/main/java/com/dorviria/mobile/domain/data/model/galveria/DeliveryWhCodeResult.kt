/*
 * Result holding one whCode beside the four status fields it overrides from CommonResult, all
 * defaulting to false or empty strings.
 */
package com.dorviria.mobile.domain.data.model.galveria

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class DeliveryWhCodeResult (
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    val whCode: String? = ""
) : CommonResult ()
