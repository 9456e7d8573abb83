/*
 * Static factory returning a ChatroomManagerDelegate that wraps its own new ChatroomManager, not
 * the one ChatroomManagerProvider supplies.
 */
package app.di;

import app.chatroom.ChatroomService;
import dagger.internal.Preconditions;

public abstract class ChatroomServiceProvider implements javax.inject.Provider {
    public static ChatroomService provide() {
        return (ChatroomService) Preconditions.checkNotNullFromProvides(StreamingModule.INSTANCE.provideChatroomService());
    }
}
