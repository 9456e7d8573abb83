/*
 * Models a user-facing message as a message resource id, a text, an icon resource id and a UUID,
 * with one subclass per kind. AddTrackMessage, CancelTrackMessage and ErrorMessage each pass a
 * fixed drawable and mask 8 to the masked base constructor, so each new instance gets a random
 * UUID; EmptyMessage passes mask 15 and takes every default. Each subclass keeps its own final
 * copies of the id and text, while the base fields other than uuid stay public and assignable.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public abstract class FeedbackMessage {
    public int iconResId;
    /**
     * Assigning this base field leaves a subclass's own copy, such as addMsg or errorMsg,
     * unchanged.
     */
    public String msg;
    public int msgResId;
    /**
     * Fixed at construction; the masked constructor draws it from UUID.randomUUID() when bit 8 is
     * set.
     */
    public final UUID uuid;

    public static class AddTrackMessage extends FeedbackMessage {
        public final int addMsgResId;
        public final String addMsg;

        public AddTrackMessage(int msgResId, String msg, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 1 replaces msgResId with 0 and bit 2 replaces msg with the empty string; mask 3
            // yields AddTrackMessage(0, "").
            this((mask & 1) != 0 ? 0 : msgResId, (mask & 2) != 0 ? "" : msg);
        }

        public AddTrackMessage(int msgResId, String msg) {
            // With mask 8 the base ignores the null uuid argument and generates a random one.
            super(msgResId, msg, R.drawable.icon_add_track_ok, null, 8, null);
            Intrinsics.checkNotNullParameter(msg, "msg");
            this.addMsgResId = msgResId;
            this.addMsg = msg;
        }
    }

    public static class CancelTrackMessage extends FeedbackMessage {
        public final int cancelMsgResId;
        public final String cancelMsg;

        public CancelTrackMessage(int msgResId, String msg, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? 0 : msgResId, (mask & 2) != 0 ? "" : msg);
        }

        public CancelTrackMessage(int msgResId, String msg) {
            // Follows AddTrackMessage's pattern with its own drawable and its own copies of the id
            // and text.
            super(msgResId, msg, R.drawable.icon_cancel_track_ok, null, 8, null);
            Intrinsics.checkNotNullParameter(msg, "msg");
            this.cancelMsgResId = msgResId;
            this.cancelMsg = msg;
        }
    }

    public static final class ErrorMessage extends FeedbackMessage {
        public final String errorMsg;
        public final int errorMsgResId;

        public ErrorMessage(int msgResId, String msg, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? 0 : msgResId, (mask & 2) != 0 ? "" : msg);
        }

        public ErrorMessage(int msgResId, String msg) {
            super(msgResId, msg, R.drawable.icon_add_goods_fail, null, 8, null);
            Intrinsics.checkNotNullParameter(msg, "msg");
            this.errorMsgResId = msgResId;
            this.errorMsg = msg;
        }

        /**
         * Only errorMsgResId and errorMsg are compared, so two errors with the same id and text
         * are equal although their uuid values differ; AddTrackMessage and CancelTrackMessage
         * define no equals and compare by identity.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ErrorMessage)) {
                return false;
            }
            ErrorMessage errorMessage = (ErrorMessage) obj;
            if (this.errorMsgResId != errorMessage.errorMsgResId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.errorMsg, errorMessage.errorMsg)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: errorMsgResId 1 and errorMsg "a" give 1 * 31 + 97 = 128.
            return (Integer.hashCode(this.errorMsgResId) * 31) + this.errorMsg.hashCode();
        }

        @Override
        public String toString() {
            // The label printed is "Error", not the class name.
            return "Error(msgResId=" + this.errorMsgResId + ", msg=" + this.errorMsg + ')';
        }
    }

    public static final class EmptyMessage extends FeedbackMessage {
        /**
         * A shared instance; calling new EmptyMessage() still creates separate objects, each with
         * its own UUID.
         */
        public static final EmptyMessage EMPTY = new EmptyMessage();

        public EmptyMessage() {
            // Mask 15 sets all four bits: both ids become 0, msg becomes the empty string despite
            // the null passed, and the UUID is random.
            super(0, null, 0, null, 15, null);
        }
    }

    public FeedbackMessage(int msgResId, String msg, int iconResId, UUID uuid) {
        this.msgResId = msgResId;
        this.msg = msg;
        this.iconResId = iconResId;
        this.uuid = uuid;
    }

    /** Fills in the arguments whose bit is set in {@code mask} with their defaults. */
    public FeedbackMessage(int msgResId, String msg, int iconResId, UUID uuid, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 8 with a null uuid keeps the first three arguments and draws a random
        // UUID.
        this((mask & 1) != 0 ? 0 : msgResId, (mask & 2) != 0 ? "" : msg, (mask & 4) != 0 ? 0 : iconResId, (mask & 8) != 0 ? UUID.randomUUID() : uuid);
    }

    public final int getIconResId() {
        return this.iconResId;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final int getMsgResId() {
        return this.msgResId;
    }

    public final UUID getUuid() {
        return this.uuid;
    }
}
