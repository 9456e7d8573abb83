/*
 * Immutable view of a pinned chat message: id, text, sender nickname and id, a time string, an
 * official-editor flag, a share state and a nickname color. It is built directly, through a
 * mask-driven default constructor, or copied with copyWith and its mask-driven companion. Every
 * path ends in the same non-null checks on all six reference fields. equals and hashCode cover all
 * eight fields, nicknameColor included, so the same message shown in a different color is a
 * different value.
 */
package app.chatroom;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.live.LiveShareState;
import com.dorviria.mobile.domain.data.model.live.None;
import com.dorviria.mobile.shoppingv2.android.R;

public final class PinMessage {
    public final String message;

    public final String messageId;

    public final String nickname;

    public final String senderId;

    /**
     * Kept as text with no parsing here, so equality compares the exact string.
     */
    public final String time;

    public final boolean officialEditor;

    /**
     * Compared and hashed like any other field. When its mask bit is set, the default constructor
     * fills it with the R.color.guest1 resource id.
     */
    public final int nicknameColor;

    public final LiveShareState share;

    /** @noinspection ALL */
    public PinMessage(String id, String message, String nickname, String time, String senderId, boolean isOfficialEditor, LiveShareState share, int nicknameColor) {
        // All six reference arguments are required. A null one fails here, naming the parameter,
        // before any field is set.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(senderId, "senderId");
        Intrinsics.checkNotNullParameter(share, "share");
        this.messageId = id;
        this.message = message;
        this.nickname = nickname;
        this.time = time;
        this.senderId = senderId;
        this.officialEditor = isOfficialEditor;
        this.share = share;
        this.nicknameColor = nicknameColor;
    }

    /** @noinspection ALL */
    public static PinMessage copyWith$default(PinMessage pinMessage, String id, String message, String nickname, String time, String senderId, boolean isOfficialEditor, LiveShareState share, int nicknameColor, int mask, Object marker) {
        // Bits 1 through 128 of mask take id, message, nickname, time, senderId, isOfficialEditor,
        // share and nicknameColor from this message instead of from the arguments. For example,
        // mask 127 keeps everything except the color and gives a recolored copy. marker is not
        // read.
        if ((mask & 1) != 0) {
            id = pinMessage.messageId;
        }
        if ((mask & 2) != 0) {
            message = pinMessage.message;
        }
        if ((mask & 4) != 0) {
            nickname = pinMessage.nickname;
        }
        if ((mask & 8) != 0) {
            time = pinMessage.time;
        }
        if ((mask & 16) != 0) {
            senderId = pinMessage.senderId;
        }
        if ((mask & 32) != 0) {
            isOfficialEditor = pinMessage.officialEditor;
        }
        if ((mask & 64) != 0) {
            share = pinMessage.share;
        }
        if ((mask & 128) != 0) {
            nicknameColor = pinMessage.nicknameColor;
        }
        return pinMessage.copyWith(id, message, nickname, time, senderId, isOfficialEditor, share, nicknameColor);
    }

    /** @noinspection ALL */
    public final PinMessage copyWith(String id, String message, String nickname, String time, String senderId, boolean isOfficialEditor, LiveShareState shareState, int nicknameColor) {
        // The share state parameter is named shareState here but is reported as share on a null,
        // matching the constructor. The result is always a new instance.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(senderId, "senderId");
        Intrinsics.checkNotNullParameter(shareState, "share");
        return new PinMessage(
                id,
                message,
                nickname,
                time,
                senderId,
                isOfficialEditor,
                shareState,
                nicknameColor
        );
    }

    /** @noinspection ALL */
    public final String getMessageId() {
        return messageId;
    }

    /** @noinspection ALL */
    public final String getMessage() {
        return message;
    }

    /** @noinspection ALL */
    public final String getNickname() {
        return nickname;
    }

    /** @noinspection ALL */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PinMessage)) {
            return false;
        }
        PinMessage pinMessage = (PinMessage) obj;
        if (!Intrinsics.areEqual(messageId, pinMessage.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, pinMessage.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(nickname, pinMessage.nickname)) {
            return false;
        }
        if (!Intrinsics.areEqual(time, pinMessage.time)) {
            return false;
        }
        if (!Intrinsics.areEqual(senderId, pinMessage.senderId)) {
            return false;
        }
        if (officialEditor != pinMessage.officialEditor) {
            return false;
        }
        if (!Intrinsics.areEqual(share, pinMessage.share)) {
            return false;
        }
        if (nicknameColor != pinMessage.nicknameColor) {
            return false;
        }
        return true;
    }

    /** @noinspection ALL */
    public final int getNicknameColor() {
        return nicknameColor;
    }

    /** @noinspection ALL */
    public String getSenderId() {
        return senderId;
    }

    /** @noinspection ALL */
    public final LiveShareState getShare() {
        return share;
    }

    /** @noinspection ALL */
    public int hashCode() {
        // A 31-multiplier fold in the order equals compares, counting true as 1 and false as 0, so
        // equal pins hash alike.
        return (((((((((((((messageId.hashCode() * 31) + message.hashCode()) * 31) + nickname.hashCode()) * 31) + time.hashCode()) * 31) + senderId.hashCode()) * 31) + (officialEditor ? 1 : 0)) * 31) + share.hashCode()) * 31) + Integer.hashCode(nicknameColor);
    }

    /** @noinspection ALL */
    public final boolean isOfficialEditor() {
        return officialEditor;
    }

    /** @noinspection ALL */
    public String toString() {
        // Labels messageId as id, the constructor's parameter name.
        return "PinMessage(id=" + messageId + ", message=" + message + ", nickname=" + nickname + ", time=" + time + ", senderId=" + senderId + ", isOfficialEditor=" + officialEditor + ", share=" + share + ", nicknameColor=" + nicknameColor + ")";
    }

    /** @noinspection ALL */
    public PinMessage(String id, String message, String nickname, String time, String senderId, boolean isOfficialEditor, LiveShareState share, int nicknameColor, int mask, DefaultConstructorMarker marker) {
        // Only bits 32, 64 and 128 substitute defaults: false for isOfficialEditor, None.INSTANCE
        // for share and R.color.guest1 for nicknameColor. The first five fields are always passed
        // through unchanged, and marker only distinguishes the signature.
        this(id, message, nickname, time, senderId,
                (mask & 32) != 0 ? false : isOfficialEditor,
                (mask & 64) != 0 ? None.INSTANCE : share,
                (mask & 128) != 0 ? R.color.guest1 : nicknameColor);
    }
}
