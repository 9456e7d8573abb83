/*
 * Holds a response status plus a total ask count, with non-null defaults.
 */
package com.dorviria.mobile.domain.data.model.zenrarel

data class MoAskCountResult(
    val success: Boolean? = false,
    val resultCode: String? = "",
    val resultMessage: String? = "",
    val resultException: String? = "",
    /**
     * 詢問總數
     */
    val askTotalCount: Int? = 0
)
