package app.chatroom

/** The chatroom's answer to a message sent: the message as the room holds it. */
data class SendSuccess(val message: ChatMessage) : SendResult
