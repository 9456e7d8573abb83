/*
 * Wraps a reply event under the repliedMessage key of a payload.
 */
package com.dorviria.mobile.shoppingv2.android.live.chatroom

import androidx.annotation.Keep

@Keep
data class ReplyMessageEntity(
    val repliedMessage: ReplyMessageEvent
)
