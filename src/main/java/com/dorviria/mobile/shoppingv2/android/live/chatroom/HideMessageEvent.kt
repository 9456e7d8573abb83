/*
 * Chat event telling whether the message with msgID is hidden.
 */
package com.dorviria.mobile.shoppingv2.android.live.chatroom

import androidx.annotation.Keep
import app.chatroom.ChatEvent

@Keep
data class HideMessageEvent(
    val msgID: String,
    val isHidden: Boolean
) : ChatEvent
