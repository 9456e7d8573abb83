package app.chatroom;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.live.LiveShareState;
import com.dorviria.mobile.domain.data.model.live.None;
import com.dorviria.mobile.shoppingv2.android.R;

/**
 * Immutable pinned message. equals and hashCode cover all eight fields, including nicknameColor.
 * The default nicknameColor is R.color.guest1, so the field holds a color resource id.
 */
public final class PinMessage {
    public final String message;

    public final String messageId;

    public final String nickname;

    public final String senderId;

    public final String time;

    public final boolean officialEditor;

    public final int nicknameColor;

    public final LiveShareState share;

    /** @noinspection ALL */
    public PinMessage(String id, String message, String nickname, String time, String senderId, boolean isOfficialEditor, LiveShareState share, int nicknameColor) {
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
    public static PinMessage copyWith$default(PinMessage pinMessage, String str, String str2, String str3, String str4, String str5, boolean z, LiveShareState liveShareState, int i, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            str = pinMessage.messageId;
        }
        if ((i2 & 2) != 0) {
            str2 = pinMessage.message;
        }
        if ((i2 & 4) != 0) {
            str3 = pinMessage.nickname;
        }
        if ((i2 & 8) != 0) {
            str4 = pinMessage.time;
        }
        String str6 = str4;
        if ((i2 & 16) != 0) {
            str5 = pinMessage.senderId;
        }
        String str7 = str5;
        if ((i2 & 32) != 0) {
            z = pinMessage.officialEditor;
        }
        boolean z2 = z;
        if ((i2 & 64) != 0) {
            liveShareState = pinMessage.share;
        }
        LiveShareState liveShareState2 = liveShareState;
        if ((i2 & 128) != 0) {
            i = pinMessage.nicknameColor;
        }
        return pinMessage.copyWith(str, str2, str3, str6, str7, z2, liveShareState2, i);
    }

    /** @noinspection ALL */
    public final PinMessage copyWith(String id, String message, String nickname, String time, String senderId, boolean isOfficialEditor, LiveShareState shareState, int nicknameColor) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(senderId, "senderId");
        // The parameter is named shareState but is reported as "share", matching the field and the
        // constructor.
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
        // The fields are combined in the same order as equals checks them. officialEditor adds 1
        // or 0, and nicknameColor goes last.
        return (((((((((((((messageId.hashCode() * 31) + message.hashCode()) * 31) + nickname.hashCode()) * 31) + time.hashCode()) * 31) + senderId.hashCode()) * 31) + (officialEditor ? 1 : 0)) * 31) + share.hashCode()) * 31) + Integer.hashCode(nicknameColor);
    }

    /** @noinspection ALL */
    public final boolean isOfficialEditor() {
        return officialEditor;
    }

    /** @noinspection ALL */
    public String toString() {
        // The label "id" stands for messageId and "isOfficialEditor" for officialEditor.
        return "PinMessage(id=" + messageId + ", message=" + message + ", nickname=" + nickname + ", time=" + time + ", senderId=" + senderId + ", isOfficialEditor=" + officialEditor + ", share=" + share + ", nicknameColor=" + nicknameColor + ")";
    }

    /** @noinspection ALL */
    public PinMessage(String id, String message, String nickname, String time, String senderId, boolean isOfficialEditor, LiveShareState share, int nicknameColor, int mask, DefaultConstructorMarker marker) {
        // Mask bits 32, 64 and 128 substitute false, None.INSTANCE and R.color.guest1. id,
        // message, nickname, time and senderId have no default and must always be supplied.
        this(id, message, nickname, time, senderId,
                (mask & 32) != 0 ? false : isOfficialEditor,
                (mask & 64) != 0 ? None.INSTANCE : share,
                (mask & 128) != 0 ? R.color.guest1 : nicknameColor);
    }
}
