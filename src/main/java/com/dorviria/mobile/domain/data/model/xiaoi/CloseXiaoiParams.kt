/*
 * Carries the optional chat id used when closing a chat.
 */
package com.dorviria.mobile.domain.data.model.xiaoi

data class CloseXiaoiParams(
    val chatId: String? = null
)
