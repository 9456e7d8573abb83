/*
 * Stateless singleton SendResult with no behavior of its own.
 */
package app.chatroom;

public final class NoOpChatListener implements SendResult {

    public static final NoOpChatListener INSTANCE = new NoOpChatListener();
}
