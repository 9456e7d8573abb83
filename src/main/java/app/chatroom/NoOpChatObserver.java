/*
 * Stateless singleton SendResult with no members beyond its shared INSTANCE.
 */
package app.chatroom;

public final class NoOpChatObserver implements SendResult {

    public static final NoOpChatObserver INSTANCE = new NoOpChatObserver();
}
