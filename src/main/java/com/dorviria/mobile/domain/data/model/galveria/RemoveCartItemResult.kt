/*
 * Holds the response to removing a cart item: the shared status fields from CommonResult, a
 * message id read from the MOMOMSGID key, and a payload.
 */
package com.dorviria.mobile.domain.data.model.galveria

import com.dorviria.mobile.domain.data.model.common.CommonResult

import com.google.gson.annotations.SerializedName

data class RemoveCartItemResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    @SerializedName("MOMOMSGID")
    val msgId: String? = "",
    val rtnData: Data? = Data()
) : CommonResult() {
    /**
     * Payload carrying a URL, blank by default.
     */
    data class Data(
        val removeCartUrl: String? = ""
    )
}
