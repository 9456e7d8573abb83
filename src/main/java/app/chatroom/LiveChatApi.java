package app.chatroom;

import com.dorviria.mobile.shoppingv2.android.live.chatroom.TxSendMessagePayload;

import pb0.q_2;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

/**
 * Contract for live chat operations. Each operation takes a trailing Continuation and returns
 * Object rather than a typed result. The get...Flow methods expose streams of events, members,
 * pinned messages and chat messages.
 */
public interface LiveChatApi {

    Object sendAudio(q_2 file, Continuation continuation);

    Object sendFile(q_2 file, Continuation continuation);

    Object uploadVideo(q_2 file, Continuation continuation);

    Object uploadImage(q_2 file, Continuation continuation);

    Object banMember(String memberId, Continuation continuation);

    Object connectSocket(Continuation continuation);

    Object joinRoom(String roomId, Continuation continuation);

    /**
     * Unlike the other sends, this one names the target room explicitly alongside the payload.
     */
    Object sendMessage2(String roomId, TxSendMessagePayload payload, Continuation continuation);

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
}
