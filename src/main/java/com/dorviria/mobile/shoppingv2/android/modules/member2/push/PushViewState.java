/*
 * Holds the whole UI state of the push screen as one value: category list and selection, read-all
 * dialog and reminder flags, loading flag, read-all notification target, snackbar message and
 * settings navigation. All fields are final, so callers derive a new state with copy or
 * copy$default, whose bitmask picks which fields keep the current value. The mask-taking
 * constructors fill defaults the same way, and DEFAULT, reached through Companion.getDefault, is
 * the state with every field defaulted. equals and hashCode cover all eight fields, so states with
 * equal contents compare equal.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.push;

import app.push2.DefaultPushCategories;
import app.push2.PushCategory;

import com.dorviria.mobile.shoppingv2.android.compose.FeedbackMessage;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import setting.NavigateToSetting;
import setting.NavigateToSettingDefaults;
import setting.NotifyAllReadToType;
import setting.NotifyAllReadToTypes;

public final class PushViewState {
    public static final Companion Companion = new Companion(null);
    // Compose stability flags
    public static final int $stable;
    /**
     * Mask 255 sets all eight default bits, so the last constructor ignores the null and false
     * arguments. It yields an empty category list, the all-category selection, a hidden read-all
     * dialog with messageRes -1, no loading, the default read-all target, the empty snackbar
     * message, the default settings navigation and a hidden reminder with an empty message.
     */
    public static final PushViewState DEFAULT = new PushViewState(null, null, null, false, null, null, null, null, 255, null);

    /**
     * Category list shown on the screen; equality compares it with List.equals, so element order
     * matters.
     */
    public final List categories;
    public final PushCategory selectedCategory;
    public final ReadAllDialogParams readAllDialogParams;
    public final boolean isMomoLoading;
    public final NotifyAllReadToType notifyAllReadToType;
    public final FeedbackMessage snackbarInfo;
    public final NavigateToSetting navigateToSetting;
    public final ReminderParams reminderParams;

    /**
     * Gives static-style access to DEFAULT; the second constructor differs only by a marker
     * argument, which is passed null.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PushViewState getDefault() {
            return PushViewState.DEFAULT;
        }
    }

    /**
     * Whether the read-all dialog is shown and the resource id of its message; two instances are
     * equal when both fields match.
     */
    public static final class ReadAllDialogParams {
        public final int messageRes;
        public final boolean isShow;

        /**
         * Takes isShow first although messageRes is declared first; toString labels messageRes as
         * message.
         */
        public ReadAllDialogParams(boolean isShow, int messageRes) {
            this.isShow = isShow;
            this.messageRes = messageRes;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ReadAllDialogParams)) {
                return false;
            }
            ReadAllDialogParams readAllDialogParams = (ReadAllDialogParams) other;
            return this.isShow == readAllDialogParams.isShow && this.messageRes == readAllDialogParams.messageRes;
        }

        public final int getMessageRes() {
            return this.messageRes;
        }

        /**
         * Combines as 31 times (1 or 0) plus the hash of messageRes, e.g. isShow true with
         * messageRes 5 gives 31 + 5 = 36.
         */
        public int hashCode() {
            int showHash = this.isShow ? 1 : 0;
            return (showHash * 31) + Integer.hashCode(this.messageRes);
        }

        public final boolean isShow() {
            return this.isShow;
        }

        public String toString() {
            return "ReadAllDialogParams(isShow=" + this.isShow + ", message=" + this.messageRes + ")";
        }

        /**
         * Mask bit 1 replaces isShow with false and bit 2 replaces messageRes with -1; mask 3, as
         * used for the default state, gives (false, -1).
         */
        public ReadAllDialogParams(boolean isShow, int messageRes, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? false : isShow, (mask & 2) != 0 ? -1 : messageRes);
        }
    }

    /**
     * Whether the reminder is shown and its text; message must not be null, and the null check in
     * both the constructor and copy throws otherwise.
     */
    public static final class ReminderParams {
        public final String message;
        public final boolean isShow;

        public ReminderParams(boolean isShow, String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            this.isShow = isShow;
            this.message = message;
        }

        /**
         * Bit 1 keeps the current isShow and bit 2 the current message; for example mask 2 returns
         * a copy with the new isShow and the old text. The last argument is not read.
         */
        public static ReminderParams copy$default(ReminderParams reminderParams, boolean isShow, String message, int mask, Object unused) {
            if ((mask & 1) != 0) {
                isShow = reminderParams.isShow;
            }
            if ((mask & 2) != 0) {
                message = reminderParams.message;
            }
            // Goes through copy, so the chosen message is null-checked again.
            return reminderParams.copy(isShow, message);
        }

        public final ReminderParams copy(boolean isShow, String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            return new ReminderParams(isShow, message);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ReminderParams)) {
                return false;
            }
            ReminderParams reminderParams = (ReminderParams) other;
            return this.isShow == reminderParams.isShow && Intrinsics.areEqual(this.message, reminderParams.message);
        }

        public final String getMessage() {
            return this.message;
        }

        public int hashCode() {
            int showHash = this.isShow ? 1 : 0;
            return (showHash * 31) + this.message.hashCode();
        }

        public final boolean isShow() {
            return this.isShow;
        }

        public String toString() {
            return "ReminderParams(isShow=" + this.isShow + ", message=" + this.message + ")";
        }

        /**
         * Bit 1 defaults isShow to false and bit 2 defaults message to the empty string, so the
         * null passed with mask 3 never reaches the null check.
         */
        public ReminderParams(boolean isShow, String message, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? false : isShow, (mask & 2) != 0 ? "" : message);
        }
    }

    static {
        $stable = 8;
    }

    /**
     * Every reference argument is checked for null before any field is set, so a state never holds
     * a null field; isMomoLoading is primitive and needs no check.
     */
    public PushViewState(List list, PushCategory pushCategory, ReadAllDialogParams readAllDialogParams, boolean isMomoLoading, NotifyAllReadToType notifyAllReadToType, FeedbackMessage feedbackMessage, NavigateToSetting navigateToSetting, ReminderParams reminderParams) {
        Intrinsics.checkNotNullParameter(list, "categories");
        Intrinsics.checkNotNullParameter(pushCategory, "selectedCategory");
        Intrinsics.checkNotNullParameter(readAllDialogParams, "readAllDialogParams");
        Intrinsics.checkNotNullParameter(notifyAllReadToType, "notifyAllReadToType");
        Intrinsics.checkNotNullParameter(feedbackMessage, "snackbarInfo");
        Intrinsics.checkNotNullParameter(navigateToSetting, "navigateToSetting");
        Intrinsics.checkNotNullParameter(reminderParams, "reminderParams");
        this.categories = list;
        this.selectedCategory = pushCategory;
        this.readAllDialogParams = readAllDialogParams;
        this.isMomoLoading = isMomoLoading;
        this.notifyAllReadToType = notifyAllReadToType;
        this.snackbarInfo = feedbackMessage;
        this.navigateToSetting = navigateToSetting;
        this.reminderParams = reminderParams;
    }

    /**
     * Each set mask bit keeps the receiver's value for one field, in declaration order: 1
     * categories, 2 selectedCategory, 4 readAllDialogParams, 8 isMomoLoading, 16
     * notifyAllReadToType, 32 snackbarInfo, 64 navigateToSetting, 128 reminderParams. For example
     * mask 247 (every bit but 8) changes only isMomoLoading. The result still goes through copy,
     * so new values face the same null checks, and the last argument is not read.
     */
    public static PushViewState copy$default(PushViewState pushViewState, List list, PushCategory pushCategory, ReadAllDialogParams readAllDialogParams, boolean isMomoLoading, NotifyAllReadToType notifyAllReadToType, FeedbackMessage feedbackMessage, NavigateToSetting navigateToSetting, ReminderParams reminderParams, int mask, Object unused) {
        if ((mask & 1) != 0) {
            list = pushViewState.categories;
        }
        if ((mask & 2) != 0) {
            pushCategory = pushViewState.selectedCategory;
        }
        PushCategory pushCategory2 = pushCategory;
        if ((mask & 4) != 0) {
            readAllDialogParams = pushViewState.readAllDialogParams;
        }
        ReadAllDialogParams readAllDialogParams2 = readAllDialogParams;
        if ((mask & 8) != 0) {
            isMomoLoading = pushViewState.isMomoLoading;
        }
        boolean isMomoLoading2 = isMomoLoading;
        if ((mask & 16) != 0) {
            notifyAllReadToType = pushViewState.notifyAllReadToType;
        }
        NotifyAllReadToType notifyAllReadToType2 = notifyAllReadToType;
        if ((mask & 32) != 0) {
            feedbackMessage = pushViewState.snackbarInfo;
        }
        FeedbackMessage feedbackMessage2 = feedbackMessage;
        if ((mask & 64) != 0) {
            navigateToSetting = pushViewState.navigateToSetting;
        }
        NavigateToSetting navigateToSetting2 = navigateToSetting;
        if ((mask & 128) != 0) {
            reminderParams = pushViewState.reminderParams;
        }
        return pushViewState.copy(list, pushCategory2, readAllDialogParams2, isMomoLoading2, notifyAllReadToType2, feedbackMessage2, navigateToSetting2, reminderParams);
    }

    public final PushViewState copy(List list, PushCategory pushCategory, ReadAllDialogParams readAllDialogParams, boolean isMomoLoading, NotifyAllReadToType notifyAllReadToType, FeedbackMessage feedbackMessage, NavigateToSetting navigateToSetting, ReminderParams reminderParams) {
        Intrinsics.checkNotNullParameter(list, "categories");
        Intrinsics.checkNotNullParameter(pushCategory, "selectedCategory");
        Intrinsics.checkNotNullParameter(readAllDialogParams, "readAllDialogParams");
        Intrinsics.checkNotNullParameter(notifyAllReadToType, "notifyAllReadToType");
        Intrinsics.checkNotNullParameter(feedbackMessage, "snackbarInfo");
        Intrinsics.checkNotNullParameter(navigateToSetting, "navigateToSetting");
        Intrinsics.checkNotNullParameter(reminderParams, "reminderParams");
        return new PushViewState(list, pushCategory, readAllDialogParams, isMomoLoading, notifyAllReadToType, feedbackMessage, navigateToSetting, reminderParams);
    }

    /**
     * Compares every field, using Intrinsics.areEqual for the object fields and == for the loading
     * flag.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PushViewState)) {
            return false;
        }
        PushViewState pushViewState = (PushViewState) other;
        return Intrinsics.areEqual(this.categories, pushViewState.categories) && Intrinsics.areEqual(this.selectedCategory, pushViewState.selectedCategory) && Intrinsics.areEqual(this.readAllDialogParams, pushViewState.readAllDialogParams) && this.isMomoLoading == pushViewState.isMomoLoading && Intrinsics.areEqual(this.notifyAllReadToType, pushViewState.notifyAllReadToType) && Intrinsics.areEqual(this.snackbarInfo, pushViewState.snackbarInfo) && Intrinsics.areEqual(this.navigateToSetting, pushViewState.navigateToSetting) && Intrinsics.areEqual(this.reminderParams, pushViewState.reminderParams);
    }

    public final List getCategories() {
        return this.categories;
    }

    public final NavigateToSetting getNavigateToSetting() {
        return this.navigateToSetting;
    }

    public final NotifyAllReadToType getNotifyAllReadToType() {
        return this.notifyAllReadToType;
    }

    public final ReadAllDialogParams getReadAllDialogParams() {
        return this.readAllDialogParams;
    }

    public final ReminderParams getReminderParams() {
        return this.reminderParams;
    }

    public final PushCategory getSelectedCategory() {
        return this.selectedCategory;
    }

    public final FeedbackMessage getSnackbarInfo() {
        return this.snackbarInfo;
    }

    /**
     * Folds the eight field hashes with multiplier 31 in declaration order, counting isMomoLoading
     * as 1 or 0, so equal states hash the same.
     */
    public int hashCode() {
        int hashCode = ((((this.categories.hashCode() * 31) + this.selectedCategory.hashCode()) * 31) + this.readAllDialogParams.hashCode()) * 31;
        int loadingHash = this.isMomoLoading ? 1 : 0;
        return ((((((((hashCode + loadingHash) * 31) + this.notifyAllReadToType.hashCode()) * 31) + this.snackbarInfo.hashCode()) * 31) + this.navigateToSetting.hashCode()) * 31) + this.reminderParams.hashCode();
    }

    public final boolean isMomoLoading() {
        return this.isMomoLoading;
    }

    public String toString() {
        return "PushViewState(categories=" + this.categories + ", selectedCategory=" + this.selectedCategory + ", readAllDialogParams=" + this.readAllDialogParams + ", isMomoLoading=" + this.isMomoLoading + ", notifyAllReadToType=" + this.notifyAllReadToType + ", snackbarInfo=" + this.snackbarInfo + ", navigateToSetting=" + this.navigateToSetting + ", reminderParams=" + this.reminderParams + ")";
    }

    /**
     * Uses the same bit layout as copy$default, but a set bit substitutes a default instead of a
     * current value; the marker argument only tells this constructor apart and is not read.
     */
    public PushViewState(List list, PushCategory pushCategory, ReadAllDialogParams readAllDialogParams, boolean isMomoLoading, NotifyAllReadToType notifyAllReadToType, FeedbackMessage feedbackMessage, NavigateToSetting navigateToSetting, ReminderParams reminderParams, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : list, (mask & 2) != 0 ? DefaultPushCategories.getAllCategory() : pushCategory, (mask & 4) != 0 ? new ReadAllDialogParams(false, 0, 3, null) : readAllDialogParams, (mask & 8) != 0 ? false : isMomoLoading, (mask & 16) != 0 ? NotifyAllReadToTypes.getDefault() : notifyAllReadToType, (mask & 32) != 0 ? FeedbackMessage.EmptyMessage.EMPTY : feedbackMessage, (mask & 64) != 0 ? NavigateToSettingDefaults.getDefault() : navigateToSetting, (mask & 128) != 0 ? new ReminderParams(false, null, 3, null) : reminderParams);
    }
}
