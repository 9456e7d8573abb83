/*
 * Bundles the ten callbacks that the add-or-modify track list screen raises into one immutable
 * value, covering text input, OK and delete clicks, message dismissal, dialogs, toasts, critical
 * errors and list added/deleted/modified notifications. Callers either pass every handler to the
 * main constructor or use the mask constructor, which swaps each omitted handler for a shared
 * do-nothing singleton from the Default*Handler classes. Each handler is reachable both as a
 * public final field and through a getter. equals, hashCode and toString compare, hash and print
 * the handlers field by field.
 */
package app.track;

import app.action.UiMessage;
import com.dorviria.mobile.shoppingv2.android.compose.FeedbackMessage;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only references; nothing in this class invokes a handler, so calling them is left to
 * whoever receives this object.
 */
public final class AddOrModifyTrackListScreenEvents {
    /**
     * Fields are declared alphabetically, while the constructor, equals, hashCode and toString all
     * follow the constructor's parameter order.
     */
    public final Function0<Unit> onClickDelete;
    public final Function0<Unit> onClickOk;
    public final Function1<UiMessage, Unit> onCriticalError;
    public final Function0<Unit> onDismissMsg;
    public final Function0<Unit> onListAdded;
    public final Function0<Unit> onListDeleted;
    public final Function1<String, Unit> onListModified;
    public final Function1<FeedbackMessage, Unit> onShowCrossPageToast;
    public final Function1<UiMessage, Unit> onShowDialog;
    public final Function1<TextFieldValue, Unit> onTextInput;

    public AddOrModifyTrackListScreenEvents(Function1<TextFieldValue, Unit> onTextInput, Function0<Unit> onClickOk, Function0<Unit> onClickDelete, Function0<Unit> onDismissMsg, Function1<FeedbackMessage, Unit> onShowCrossPageToast, Function1<UiMessage, Unit> onShowDialog, Function1<UiMessage, Unit> onCriticalError, Function0<Unit> onListAdded, Function0<Unit> onListDeleted, Function1<String, Unit> onListModified) {
        // Every handler must be non-null; a null argument fails here, naming the parameter, before
        // any field is assigned.
        Intrinsics.checkNotNullParameter(onTextInput, "onTextInput");
        Intrinsics.checkNotNullParameter(onClickOk, "onClickOk");
        Intrinsics.checkNotNullParameter(onClickDelete, "onClickDelete");
        Intrinsics.checkNotNullParameter(onDismissMsg, "onDismissMsg");
        Intrinsics.checkNotNullParameter(onShowCrossPageToast, "onShowCrossPageToast");
        Intrinsics.checkNotNullParameter(onShowDialog, "onShowDialog");
        Intrinsics.checkNotNullParameter(onCriticalError, "onCriticalError");
        Intrinsics.checkNotNullParameter(onListAdded, "onListAdded");
        Intrinsics.checkNotNullParameter(onListDeleted, "onListDeleted");
        Intrinsics.checkNotNullParameter(onListModified, "onListModified");
        this.onTextInput = onTextInput;
        this.onClickOk = onClickOk;
        this.onClickDelete = onClickDelete;
        this.onDismissMsg = onDismissMsg;
        this.onShowCrossPageToast = onShowCrossPageToast;
        this.onShowDialog = onShowDialog;
        this.onCriticalError = onCriticalError;
        this.onListAdded = onListAdded;
        this.onListDeleted = onListDeleted;
        this.onListModified = onListModified;
    }

    // Each bit of the mask replaces the matching argument with a no-op default handler.
    public AddOrModifyTrackListScreenEvents(Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function1 function12, Function1 function13, Function1 function14, Function0 function04, Function0 function05, Function1 function15, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits follow the main constructor's parameter order, from 1 for onTextInput up to 512 for
        // onListModified. For example, a mask of 9 (1 + 8) replaces onTextInput and onDismissMsg
        // with defaults and keeps the other eight arguments as passed, while 1023 makes every
        // handler a default. An argument whose bit is set is never read, so it may be null.
        this((i & 1) != 0 ? DefaultTextInputHandler.INSTANCE : function1, (i & 2) != 0 ? DefaultClickOkHandler.INSTANCE : function0, (i & 4) != 0 ? DefaultClickDeleteHandler.INSTANCE : function02, (i & 8) != 0 ? DefaultDismissMsgHandler.INSTANCE : function03, (i & 16) != 0 ? DefaultShowCrossPageToastHandler.INSTANCE : function12, (i & 32) != 0 ? DefaultShowDialogHandler.INSTANCE : function13, (i & 64) != 0 ? DefaultCriticalErrorHandler.INSTANCE : function14, (i & 128) != 0 ? DefaultListAddedHandler.INSTANCE : function04, (i & 256) != 0 ? DefaultListDeletedHandler.INSTANCE : function05, (i & 512) != 0 ? DefaultStringHandler.INSTANCE : function15);
    }

    /**
     * Returns the same reference as the public field; every getter below works the same way.
     */
    public final Function1<TextFieldValue, Unit> getOnTextInput() {
        return this.onTextInput;
    }

    public final Function0<Unit> getOnClickOk() {
        return this.onClickOk;
    }

    public final Function0<Unit> getOnClickDelete() {
        return this.onClickDelete;
    }

    public final Function0<Unit> getOnDismissMsg() {
        return this.onDismissMsg;
    }

    public final Function1<FeedbackMessage, Unit> getOnShowCrossPageToast() {
        return this.onShowCrossPageToast;
    }

    public final Function1<UiMessage, Unit> getOnShowDialog() {
        return this.onShowDialog;
    }

    public final Function1<UiMessage, Unit> getOnCriticalError() {
        return this.onCriticalError;
    }

    public final Function0<Unit> getOnListAdded() {
        return this.onListAdded;
    }

    public final Function0<Unit> getOnListDeleted() {
        return this.onListDeleted;
    }

    public final Function1<String, Unit> getOnListModified() {
        return this.onListModified;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddOrModifyTrackListScreenEvents)) {
            return false;
        }
        AddOrModifyTrackListScreenEvents addOrModifyTrackListScreenEvents = (AddOrModifyTrackListScreenEvents) other;
        // Handlers are compared with their own equals. Two holders built entirely from defaults
        // compare equal, because each default is a single shared INSTANCE.
        return Intrinsics.areEqual(this.onTextInput, addOrModifyTrackListScreenEvents.onTextInput) && Intrinsics.areEqual(this.onClickOk, addOrModifyTrackListScreenEvents.onClickOk) && Intrinsics.areEqual(this.onClickDelete, addOrModifyTrackListScreenEvents.onClickDelete) && Intrinsics.areEqual(this.onDismissMsg, addOrModifyTrackListScreenEvents.onDismissMsg) && Intrinsics.areEqual(this.onShowCrossPageToast, addOrModifyTrackListScreenEvents.onShowCrossPageToast) && Intrinsics.areEqual(this.onShowDialog, addOrModifyTrackListScreenEvents.onShowDialog) && Intrinsics.areEqual(this.onCriticalError, addOrModifyTrackListScreenEvents.onCriticalError) && Intrinsics.areEqual(this.onListAdded, addOrModifyTrackListScreenEvents.onListAdded) && Intrinsics.areEqual(this.onListDeleted, addOrModifyTrackListScreenEvents.onListDeleted) && Intrinsics.areEqual(this.onListModified, addOrModifyTrackListScreenEvents.onListModified);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Standard 31-multiplier fold over the handlers in constructor order; it calls hashCode on
        // each field, which the constructor's checks guarantee is non-null.
        return (((((((((((((((((this.onTextInput.hashCode() * 31) + this.onClickOk.hashCode()) * 31) + this.onClickDelete.hashCode()) * 31) + this.onDismissMsg.hashCode()) * 31) + this.onShowCrossPageToast.hashCode()) * 31) + this.onShowDialog.hashCode()) * 31) + this.onCriticalError.hashCode()) * 31) + this.onListAdded.hashCode()) * 31) + this.onListDeleted.hashCode()) * 31) + this.onListModified.hashCode();
    }

    public String toString() {
        // Prints each handler through its own toString, in constructor order.
        return "AddOrModifyTrackListScreenEvents(onTextInput=" + this.onTextInput + ", onClickOk=" + this.onClickOk + ", onClickDelete=" + this.onClickDelete + ", onDismissMsg=" + this.onDismissMsg + ", onShowCrossPageToast=" + this.onShowCrossPageToast + ", onShowDialog=" + this.onShowDialog + ", onCriticalError=" + this.onCriticalError + ", onListAdded=" + this.onListAdded + ", onListDeleted=" + this.onListDeleted + ", onListModified=" + this.onListModified + ')';
    }
}
