/*
 * Contract for a live chat room session covering several areas. These are setting up and releasing
 * a room; joining, leaving and closing it; sending and reporting messages; moderating members; and
 * starting or stopping the live stream. Room state is exposed as untyped Flow streams. Every
 * method returning Object takes a Continuation and follows the Kotlin suspend-function calling
 * convention. The nested DefaultImpls fills in blank room and user arguments for initTxChatroom.
 */
package app.chatroom;

import android.content.Context;

import com.dorviria.mobile.shoppingv2.android.live.chatroom.TxSendMessagePayload;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface ChatroomService {

    Object initTxChatroom(Context context, String roomId, String roomName, String displayCode, String userName, Continuation continuation);

    Object release(Continuation continuation);

    Flow getRoomFlow();

    Flow getUserFlow();

    Object closeRoom(Continuation continuation);

    Flow getNoticeFlow();

    Flow getCountFlow();

    Flow getStateFlow();

    Object banMember(String memberId, Continuation continuation);

    Object joinRoom(String roomId, Continuation continuation);

    Object connectSocket(Continuation continuation);

    Object sendMessage(String roomId, TxSendMessagePayload payload, Continuation continuation);

    Flow getEventFlow();

    Flow getMemberFlow();

    Flow getPinnedFlow();

    Object stopLive(Continuation continuation);

    Object startLive(Continuation continuation);

    Object reportMessage(String memberId, String messageId, Continuation continuation);

    Flow getMessageFlow();

    Object loadBanList(Continuation continuation);

    Object muteMember(String memberId, Continuation continuation);

    Object leaveRoom(Continuation continuation);

    Object fetchOnlineMembers(Continuation continuation);

    Object fetchRoomInfo(String roomId, Continuation $completion);

    // Nested type: DefaultImpls
    abstract class DefaultImpls {
        /**
         * Bits 2, 4, 8 and 16 of flags replace roomId, roomName, displayCode and userName with an
         * empty string. For example, flags 18 blanks roomId and userName and keeps the other two.
         * context is never defaulted. A non-null extra is rejected with
         * UnsupportedOperationException before any argument is examined.
         */
        public static Object initTxChatroom(ChatroomService service, Context context, String roomId, String roomName, String displayCode, String userName, Continuation continuation, int flags, Object extra) {
            if (extra != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: initTxChatroom-hUnOzRk");
            }

            String roomIdVal = ((flags & 2) != 0) ? "" : roomId;
            String roomNameVal = ((flags & 4) != 0) ? "" : roomName;
            String displayVal = ((flags & 8) != 0) ? "" : displayCode;
            String userVal = ((flags & 16) != 0) ? "" : userName;
            return service.initTxChatroom(context, roomIdVal, roomNameVal, displayVal, userVal, continuation);
        }
    }
}
