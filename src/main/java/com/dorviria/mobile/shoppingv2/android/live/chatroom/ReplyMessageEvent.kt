/*
 * Holds a chat-room reply as a chat event and turns it into a ChatMessage for the message list.
 * @Keep keeps the class and field names through shrinking, so Gson can match the JSON keys.
 */
package com.dorviria.mobile.shoppingv2.android.live.chatroom

import androidx.annotation.Keep
import app.chatroom.ChatEvent
import app.chatroom.ChatMessage
import app.chatroom.ChatReply
import app.chatroom.PinMessage
import com.dorviria.mobile.domain.data.model.live.LiveShareState
import com.dorviria.mobile.domain.data.model.live.LiveShareStateIntTypeAdapter
import com.dorviria.mobile.domain.data.model.live.None
import com.google.gson.annotations.JsonAdapter

/**
 * Every field has a default, so Gson can build it through a no-arg constructor and missing fields
 * become empty strings or None.
 */
@Keep
data class ReplyMessageEvent(
    val toName: String = "",
    val toMessage: String = "",
    val toID: String = "",
    val toTime: String = "",
    val fromID: String = "",
    val fromName: String = "",
    val fromMessage: String = "",
    val id: String = "",
    @JsonAdapter(LiveShareStateIntTypeAdapter::class)
    val share: LiveShareState = None
) : ChatEvent {

    /**
     * Fills ChatMessage by position. The owner flag is true when owners contains toID. The pinned
     * flag is true only if pinMessage is non-null and its messageId equals id.
     */
    fun toMessage(owners: Collection<String>, pinMessage: PinMessage?): ChatMessage =
        ChatMessage(
            id,
            fromID,
            toName,
            toMessage,
            false,
            owners.contains(toID),
            ChatReply(toID, fromName, fromMessage),
            pinMessage?.messageId == this.id,
            share
        )
}
