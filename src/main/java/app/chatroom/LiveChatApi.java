/*
 * Typed contract for the live chat backend. It shares the member, message and live-control calls
 * with ChatroomService, but gives its flows element types and uses sendMessage2 in place of
 * sendMessage. It adds four upload methods, each handed a ProducerScope of a different element
 * type through which results can be sent into a channel-backed flow. Object-returning methods take
 * a Continuation in the suspend-function convention.
 */
package app.chatroom;

import com.dorviria.mobile.shoppingv2.android.live.chatroom.TxSendMessagePayload;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

public interface LiveChatApi {

    Object sendAudio(ProducerScope<Map<String, Object>> file, Continuation continuation);

    Object sendFile(ProducerScope<List<String>> file, Continuation continuation);

    Object uploadVideo(ProducerScope<Pair<String, String>> file, Continuation continuation);

    Object uploadImage(ProducerScope<Integer> file, Continuation continuation);

    Object banMember(String memberId, Continuation continuation);

    Object connectSocket(Continuation continuation);

    Object joinRoom(String roomId, Continuation continuation);

    Object sendMessage2(String roomId, TxSendMessagePayload payload, Continuation continuation);

    Flow<Integer> getEventFlow();

    Flow<List<LiveMemberInfo>> getMemberFlow();

    Flow<ChatEvent> getPinnedFlow();

    Object stopLive(Continuation continuation);

    Object startLive(Continuation continuation);

    Object reportMessage(String memberId, String messageId, Continuation continuation);

    Flow<PinMessage> getMessageFlow();

    Object loadBanList(Continuation continuation);

    Object muteMember(String memberId, Continuation continuation);

    Object leaveRoom(Continuation continuation);

    Object fetchOnlineMembers(Continuation continuation);

    Object fetchRoomInfo(String roomId, Continuation $completion);
}
