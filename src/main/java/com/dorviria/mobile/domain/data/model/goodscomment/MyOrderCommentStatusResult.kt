/*
 * A response model whose getter properties turn a null status flag or null alert texts into false
 * or empty strings, so callers read non-null values.
 */
package com.dorviria.mobile.domain.data.model.goodscomment

import com.dorviria.mobile.domain.data.model.BaseResult

data class MyOrderCommentStatusResult(
        val isCommentStatus: Boolean? = false,
        val alertContent: AlertContent? = AlertContent()
) : BaseResult() {

    /**
     * Falls back to false when the payload gives the flag as null.
     */
    val getCommentStatus: Boolean
        get() = isCommentStatus ?: false

    data class AlertContent(
            val alertMessage: String? = "",
            val alertTitle: String? = ""
    ) {

        val getAlertMessage: String
            get() = alertMessage ?: ""

        val getAlertTitle: String
            get() = alertTitle ?: ""
    }
}
