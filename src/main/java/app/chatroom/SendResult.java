package app.chatroom;

/**
 * What the chatroom answers to a message sent.
 */
public interface SendResult {
}
