/*
 * Immutable chat message value holding an id, the sender's id and nickname, text, three flags, an
 * optional reply and a share state, and acting as one kind of ChatEvent. Instances come from the
 * full constructor, the mask-driven default constructor, or copyWith and its mask-driven
 * companion. Every one of these paths ends in the same non-null checks on each field except reply.
 * equals and hashCode cover all nine fields in the same order, so two messages that differ only in
 * pinned or shareState are distinct keys.
 */
package app.chatroom;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.live.LiveShareState;
import com.dorviria.mobile.domain.data.model.live.None;

import java.util.Collection;

public final class ChatMessage implements ChatEvent {
    public final String content;

    public final String messageId;

    /**
     * Nullable, and the only reference field the constructor does not check. Null means the
     * message is not a reply, and equals, hashCode and isFromOwner all handle that case.
     */
    public final ChatReply reply;

    public final String senderId;

    public final String senderNickname;

    public final boolean hidden;

    public final boolean officialEditor;

    public final boolean pinned;

    /**
     * Never null after construction; the default constructor fills it with None.INSTANCE when its
     * mask bit is set.
     */
    public final LiveShareState shareState;

    /** @noinspection ALL */
    public ChatMessage(String id, String senderId, String senderNickname, String content, boolean isHidden, boolean isOfficialEditor, ChatReply reply, boolean isPin, LiveShareState shareState) {
        // Every reference argument except reply must be non-null. A null one fails here, naming
        // the parameter, before any field is assigned.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(senderId, "senderId");
        Intrinsics.checkNotNullParameter(senderNickname, "senderNickname");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(shareState, "shareState");
        this.messageId = id;
        this.senderId = senderId;
        this.senderNickname = senderNickname;
        this.content = content;
        this.hidden = isHidden;
        this.officialEditor = isOfficialEditor;
        this.reply = reply;
        this.pinned = isPin;
        this.shareState = shareState;
    }

    /** @noinspection ALL */
    public static ChatMessage copyWith$default(ChatMessage chatMessage, String id, String senderId, String senderNickname, String content, boolean isHidden, boolean isOfficialEditor, ChatReply reply, boolean isPin, LiveShareState shareState, int mask, Object marker) {
        // Each bit of mask, from 1 for id up to 256 for shareState, replaces the matching argument
        // with this message's current value. For example, mask 383 (511 minus 128) keeps every
        // field and takes only isPin from the caller, which yields a pinned or unpinned copy.
        // marker is not read.
        if ((mask & 1) != 0) {
            id = chatMessage.messageId;
        }
        if ((mask & 2) != 0) {
            senderId = chatMessage.senderId;
        }
        if ((mask & 4) != 0) {
            senderNickname = chatMessage.senderNickname;
        }
        if ((mask & 8) != 0) {
            content = chatMessage.content;
        }
        if ((mask & 16) != 0) {
            isHidden = chatMessage.hidden;
        }
        if ((mask & 32) != 0) {
            isOfficialEditor = chatMessage.officialEditor;
        }
        if ((mask & 64) != 0) {
            reply = chatMessage.reply;
        }
        if ((mask & 128) != 0) {
            isPin = chatMessage.pinned;
        }
        if ((mask & 256) != 0) {
            shareState = chatMessage.shareState;
        }
        return chatMessage.copyWith(id, senderId, senderNickname, content, isHidden, isOfficialEditor, reply, isPin, shareState);
    }

    /** @noinspection ALL */
    public final ChatMessage copyWith(String id, String senderId, String senderNickname, String content, boolean isHidden, boolean isOfficialEditor, ChatReply reply, boolean isPin, LiveShareState shareState) {
        // Repeats the constructor's checks so that a null fails inside copyWith itself. The result
        // is always a new instance, never this.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(senderId, "senderId");
        Intrinsics.checkNotNullParameter(senderNickname, "senderNickname");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(shareState, "shareState");
        return new ChatMessage(
                id,
                senderId,
                senderNickname,
                content,
                isHidden,
                isOfficialEditor,
                reply,
                isPin,
                shareState
        );
    }

    /** @noinspection ALL */
    public final String getContent() {
        return content;
    }

    /** @noinspection ALL */
    public final String getMessageId() {
        return messageId;
    }

    /** @noinspection ALL */
    public final ChatReply getReply() {
        return reply;
    }

    /** @noinspection ALL */
    public boolean equals(Object obj) {
        // Fields are compared in constructor order. Strings and the nullable reply use a
        // null-tolerant equality, and booleans are compared by value.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatMessage)) {
            return false;
        }
        ChatMessage chatMessage = (ChatMessage) obj;
        if (!Intrinsics.areEqual(messageId, chatMessage.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(senderId, chatMessage.senderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(senderNickname, chatMessage.senderNickname)) {
            return false;
        }
        if (!Intrinsics.areEqual(content, chatMessage.content)) {
            return false;
        }
        if (hidden != chatMessage.hidden) {
            return false;
        }
        if (officialEditor != chatMessage.officialEditor) {
            return false;
        }
        if (!Intrinsics.areEqual(reply, chatMessage.reply)) {
            return false;
        }
        if (pinned != chatMessage.pinned) {
            return false;
        }
        if (!Intrinsics.areEqual(shareState, chatMessage.shareState)) {
            return false;
        }
        return true;
    }

    /** @noinspection ALL */
    public String getSenderId() {
        return senderId;
    }

    /** @noinspection ALL */
    public final String getSenderNickname() {
        return senderNickname;
    }

    /** @noinspection ALL */
    public final LiveShareState getShareState() {
        return shareState;
    }

    /** @noinspection ALL */
    public int hashCode() {
        // A 31-multiplier fold over the same nine fields that equals compares, so equal messages
        // hash alike. A boolean adds 1 when true and 0 when false, and a null reply adds 0.
        int h = ((((((messageId.hashCode() * 31) + senderId.hashCode()) * 31) + senderNickname.hashCode()) * 31) + content.hashCode()) * 31;

        int hiddenVal = hidden ? 1 : 0;
        if (hiddenVal == 0) hiddenVal = 0;

        int hiddenHash = (h + hiddenVal) * 31;

        int officialVal = officialEditor ? 1 : 0;
        if (officialVal == 0) officialVal = 0;

        int officialHash = (hiddenHash + officialVal) * 31;

        int replyHash = (reply == null ? 0 : reply.hashCode());
        replyHash = (officialHash + replyHash) * 31;

        int pinnedVal = pinned ? 1 : 0;
        if (pinnedVal == 0) pinnedVal = 0;

        replyHash = (replyHash + pinnedVal) * 31;

        return replyHash + shareState.hashCode();
    }

    /** @noinspection ALL */
    public final boolean isHidden() {
        return hidden;
    }

    /** @noinspection ALL */
    public final boolean isOfficialEditor() {
        return officialEditor;
    }

    /** @noinspection ALL */
    public final boolean isFromOwner(Collection<String> owners) {
        // owners must be non-null; membership is decided by that collection's own contains.
        Intrinsics.checkNotNullParameter(owners, "owners");
        // A reply is attributed to the replied message's sender, otherwise to this message's sender
        return reply == null ? owners.contains(getSenderId()) : owners.contains(reply.getSenderId());
    }

    /** @noinspection ALL */
    public final boolean isPinned() {
        return pinned;
    }

    /** @noinspection ALL */
    public String toString() {
        // Prints the class as Message and uses the constructor's parameter names (id, isHidden,
        // isPin) rather than the field names.
        return "Message(id=" + messageId + ", senderId=" + senderId + ", senderNickname=" + senderNickname + ", content=" + content + ", isHidden=" + hidden + ", isOfficialEditor=" + officialEditor + ", reply=" + reply + ", isPin=" + pinned + ", shareState=" + shareState + ")";
    }

    /** @noinspection ALL */
    public ChatMessage(String id, String senderId, String senderNickname, String content, boolean isHidden, boolean isOfficialEditor, ChatReply reply, boolean isPin, LiveShareState shareState, int mask, DefaultConstructorMarker marker) {
        // Bits 16 to 256 of mask substitute defaults: hidden, officialEditor and pinned become
        // false, reply becomes null and shareState becomes None.INSTANCE. id, the sender fields
        // and content have no default and are always passed through. marker only separates this
        // signature from the main constructor.
        this(id, senderId, senderNickname, content,
                (mask & 16) != 0 ? false : isHidden,
                (mask & 32) != 0 ? false : isOfficialEditor,
                (mask & 64) != 0 ? null : reply,
                (mask & 128) != 0 ? false : isPin,
                (mask & 256) != 0 ? None.INSTANCE : shareState);
    }
}
