/*
 * Defines the set of one-shot events a list screen can receive: two stateless singletons for
 * clearing state or a message, two error events carrying a UiMessage, and a toast error plus three
 * success events each carrying a FeedbackMessage. Every payload-bearing subclass null-checks its
 * fields in the constructor and derives equals, hashCode and toString from them. Only
 * ApiErrorMessageToast also carries a UUID, which makes two toasts for the same message distinct
 * values.
 */
package app.track;

import app.action.UiMessage;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.dorviria.mobile.shoppingv2.android.compose.FeedbackMessage;

import java.util.UUID;

public abstract class ListEvent {
    /**
     * Subclasses call super(null), which resolves to this constructor as the only one-argument
     * form; the marker is ignored and it behaves like the no-argument constructor.
     */
    public ListEvent(DefaultConstructorMarker marker) {
        this();
    }

    public ListEvent() {
    }

    /**
     * No equals is overridden, so comparisons fall back to identity and match only when the shared
     * instance is used rather than a freshly constructed one.
     */
    public static final class ClearState extends ListEvent {
        public static final ClearState instance = new ClearState();

        public ClearState() {
            super(null);
        }
    }

    /**
     * Same singleton pattern as ClearState, with identity equality.
     */
    public static final class ClearMessage extends ListEvent {
        public static final ClearMessage instance = new ClearMessage();

        public ClearMessage() {
            super(null);
        }
    }

    /**
     * Because the uuid takes part in equals and hashCode, two toasts carrying equal snackbarInfo
     * still differ unless they share a uuid.
     */
    public static final class ApiErrorMessageToast extends ListEvent {
        public final FeedbackMessage snackbarInfo;
        public final UUID            uuid;

        // Bit 2 of the mask replaces the uuid with a new random one.
        public ApiErrorMessageToast(FeedbackMessage snackbarInfo,
                                    UUID uuid,
                                    int mask,
                                    DefaultConstructorMarker marker) {
            // Only bit 2 is tested, e.g. mask 3 still draws a random uuid while mask 1 keeps the
            // one passed in; the marker is not read.
            this(snackbarInfo,
                 (mask & 2) != 0 ? UUID.randomUUID() : uuid);
        }

        public ApiErrorMessageToast(FeedbackMessage snackbarInfo,
                                    UUID uuid) {
            // The super call must come first in Java, so the null checks run after it; a null
            // snackbarInfo or uuid fails before either field is assigned.
            super(null);
            Intrinsics.checkNotNullParameter(snackbarInfo,
                                            "snackbarInfo");
            Intrinsics.checkNotNullParameter(uuid,
                                            "uuid");
            this.snackbarInfo = snackbarInfo;
            this.uuid = uuid;
        }

        public FeedbackMessage getSnackbarInfo() {
            return this.snackbarInfo;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ApiErrorMessageToast)) {
                return false;
            }
            ApiErrorMessageToast other = (ApiErrorMessageToast) o;
            if (!Intrinsics.areEqual(this.snackbarInfo, other.snackbarInfo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.uuid, other.uuid)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the two hashes as snackbarInfo * 31 + uuid, matching the two fields
            // compared in equals.
            return this.snackbarInfo.hashCode() * 31 + this.uuid.hashCode();
        }

        @Override
        public String toString() {
            return "ApiErrorMessageToast(snackbarInfo=" + this.snackbarInfo + ", uuid=" + this.uuid + ")";
        }

    }

    /**
     * Unlike the toast, equality rests on msg alone, so two dialog events with equal messages are
     * equal.
     */
    public static final class ApiErrorMessageDailog extends ListEvent {
        public final UiMessage msg;

        public ApiErrorMessageDailog(UiMessage msg) {
            super();
            Intrinsics.checkNotNullParameter(msg, "msg");

            this.msg = msg;
        }

        public UiMessage getMsg() {
            return this.msg;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ApiErrorMessageDailog)) {
                return false;
            }
            ApiErrorMessageDailog other = (ApiErrorMessageDailog) o;
            if (!Intrinsics.areEqual(this.msg, other.msg)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses msg's own hash, consistent with equals comparing msg only.
            return this.msg.hashCode();
        }

        @Override
        public String toString() {
            return "ApiErrorMessageDailog(msg=" + this.msg + ")";
        }

    }

    /**
     * Same one-field shape as ApiErrorMessageDailog, holding its message in showMsg.
     */
    public static final class CriticalError extends ListEvent {
        public final UiMessage showMsg;

        public CriticalError(UiMessage showMsg) {
            super();
            Intrinsics.checkNotNullParameter(showMsg, "showMsg");

            this.showMsg = showMsg;
        }

        public UiMessage getShowMsg() {
            return this.showMsg;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CriticalError)) {
                return false;
            }
            CriticalError other = (CriticalError) o;
            if (!Intrinsics.areEqual(this.showMsg, other.showMsg)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.showMsg.hashCode();
        }

        @Override
        public String toString() {
            return "CriticalError(showMsg=" + this.showMsg + ")";
        }

    }

    /**
     * Its hash is snackbarInfo's hash, as for ModifySuccess and DeleteSuccess, yet equals tests
     * the exact subclass, so an AddSuccess and a ModifySuccess with the same snackbarInfo share a
     * hash but are not equal.
     */
    public static final class AddSuccess extends ListEvent {
        public final FeedbackMessage snackbarInfo;

        public AddSuccess(FeedbackMessage snackbarInfo) {
            super();
            Intrinsics.checkNotNullParameter(snackbarInfo, "snackbarInfo");

            this.snackbarInfo = snackbarInfo;
        }

        public FeedbackMessage getSnackbarInfo() {
            return this.snackbarInfo;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AddSuccess)) {
                return false;
            }
            AddSuccess other = (AddSuccess) o;
            if (!Intrinsics.areEqual(this.snackbarInfo, other.snackbarInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.snackbarInfo.hashCode();
        }

        @Override
        public String toString() {
            return "AddSuccess(snackbarInfo=" + this.snackbarInfo + ")";
        }

    }

    /**
     * Same structure as AddSuccess; only the type tells a modify result apart from an add or
     * delete result.
     */
    public static final class ModifySuccess extends ListEvent {
        public final FeedbackMessage snackbarInfo;

        public ModifySuccess(FeedbackMessage snackbarInfo) {
            super();
            Intrinsics.checkNotNullParameter(snackbarInfo, "snackbarInfo");

            this.snackbarInfo = snackbarInfo;
        }

        public FeedbackMessage getSnackbarInfo() {
            return this.snackbarInfo;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ModifySuccess)) {
                return false;
            }
            ModifySuccess other = (ModifySuccess) o;
            if (!Intrinsics.areEqual(this.snackbarInfo, other.snackbarInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.snackbarInfo.hashCode();
        }

        @Override
        public String toString() {
            return "ModifySuccess(snackbarInfo=" + this.snackbarInfo + ")";
        }

    }

    /**
     * Same structure as AddSuccess, with equality limited to other DeleteSuccess instances.
     */
    public static final class DeleteSuccess extends ListEvent {
        public final FeedbackMessage snackbarInfo;

        public DeleteSuccess(FeedbackMessage snackbarInfo) {
            super();
            Intrinsics.checkNotNullParameter(snackbarInfo, "snackbarInfo");

            this.snackbarInfo = snackbarInfo;
        }

        public FeedbackMessage getSnackbarInfo() {
            return this.snackbarInfo;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DeleteSuccess)) {
                return false;
            }
            DeleteSuccess other = (DeleteSuccess) o;
            if (!Intrinsics.areEqual(this.snackbarInfo, other.snackbarInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.snackbarInfo.hashCode();
        }

        @Override
        public String toString() {
            return "DeleteSuccess(snackbarInfo=" + this.snackbarInfo + ")";
        }

    }
}
