/*
 * Immutable snapshot of the add-or-modify track list screen, made of the edit mode, the entered
 * list name, the last add-or-modify result, a loading flag and whether the delete confirmation
 * dialog is shown. New states are derived through copy or copy$default, which keep the unchanged
 * fields and replace the rest. equals and hashCode take all five fields into account, so two
 * snapshots with matching values are interchangeable.
 */
package app.track;

import input.TrackListName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddOrModifyTrackListScreenUiState {
    public final ListEvent addOrModifyApiResult;
    public final TrackListEditMode editMode;
    public final boolean isLoading;
    public final boolean showDeleteConfirmDialog;
    public final TrackListName trackListName;

    /**
     * editMode, trackListName and addOrModifyApiResult must be non-null; the two flags are
     * primitives and need no check.
     */
    public AddOrModifyTrackListScreenUiState(TrackListEditMode editMode, TrackListName trackListName, ListEvent addOrModifyApiResult, boolean isLoading, boolean showDeleteConfirmDialog) {
        Intrinsics.checkNotNullParameter(editMode, "editMode");
        Intrinsics.checkNotNullParameter(trackListName, "trackListName");
        Intrinsics.checkNotNullParameter(addOrModifyApiResult, "addOrModifyApiResult");
        this.editMode = editMode;
        this.trackListName = trackListName;
        this.addOrModifyApiResult = addOrModifyApiResult;
        this.isLoading = isLoading;
        this.showDeleteConfirmDialog = showDeleteConfirmDialog;
    }

    public AddOrModifyTrackListScreenUiState(TrackListEditMode trackListEditMode, TrackListName trackListName, ListEvent listEvent, boolean z, boolean z2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Only bit 16 is honoured: it forces showDeleteConfirmDialog to false whatever z2 holds.
        // Lower bits have no effect, and the other four arguments pass straight through.
        this(trackListEditMode, trackListName, listEvent, z, (i & 16) != 0 ? false : z2);
    }

    public final TrackListEditMode getEditMode() {
        return this.editMode;
    }

    public final TrackListName getTrackListName() {
        return this.trackListName;
    }

    public final ListEvent getAddOrModifyApiResult() {
        return this.addOrModifyApiResult;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final boolean isShowDeleteConfirmDialog() {
        return this.showDeleteConfirmDialog;
    }

    /**
     * Checks the same three references as the constructor and returns a new instance, leaving this
     * one unchanged.
     */
    public final AddOrModifyTrackListScreenUiState copy(TrackListEditMode editMode, TrackListName trackListName, ListEvent addOrModifyApiResult, boolean isLoading, boolean showDeleteConfirmDialog) {
        Intrinsics.checkNotNullParameter(editMode, "editMode");
        Intrinsics.checkNotNullParameter(trackListName, "trackListName");
        Intrinsics.checkNotNullParameter(addOrModifyApiResult, "addOrModifyApiResult");
        return new AddOrModifyTrackListScreenUiState(editMode, trackListName, addOrModifyApiResult, isLoading, showDeleteConfirmDialog);
    }

    public static AddOrModifyTrackListScreenUiState copy$default(AddOrModifyTrackListScreenUiState addOrModifyTrackListScreenUiState, TrackListEditMode trackListEditMode, TrackListName trackListName, ListEvent listEvent, boolean z, boolean z2, int i, Object obj) {
        // Each set bit keeps this state's value for that field instead of the argument. For
        // example, mask 27 (1 + 2 + 8 + 16) keeps editMode, trackListName, isLoading and
        // showDeleteConfirmDialog and takes only the passed listEvent. The obj parameter is never
        // read.
        if ((i & 1) != 0) {
            trackListEditMode = addOrModifyTrackListScreenUiState.editMode;
        }
        if ((i & 2) != 0) {
            trackListName = addOrModifyTrackListScreenUiState.trackListName;
        }
        if ((i & 4) != 0) {
            listEvent = addOrModifyTrackListScreenUiState.addOrModifyApiResult;
        }
        if ((i & 8) != 0) {
            z = addOrModifyTrackListScreenUiState.isLoading;
        }
        if ((i & 16) != 0) {
            z2 = addOrModifyTrackListScreenUiState.showDeleteConfirmDialog;
        }
        boolean z3 = z2;
        ListEvent listEvent2 = listEvent;
        return addOrModifyTrackListScreenUiState.copy(trackListEditMode, trackListName, listEvent2, z, z3);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddOrModifyTrackListScreenUiState)) {
            return false;
        }
        AddOrModifyTrackListScreenUiState addOrModifyTrackListScreenUiState = (AddOrModifyTrackListScreenUiState) other;
        // editMode is compared by reference, the name and result through areEqual, and the flags
        // by value; all five must match.
        return this.editMode == addOrModifyTrackListScreenUiState.editMode && Intrinsics.areEqual(this.trackListName, addOrModifyTrackListScreenUiState.trackListName) && Intrinsics.areEqual(this.addOrModifyApiResult, addOrModifyTrackListScreenUiState.addOrModifyApiResult) && this.isLoading == addOrModifyTrackListScreenUiState.isLoading && this.showDeleteConfirmDialog == addOrModifyTrackListScreenUiState.showDeleteConfirmDialog;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int result = ((((this.editMode.hashCode() * 31) + this.trackListName.hashCode()) * 31) + this.addOrModifyApiResult.hashCode()) * 31;
        // Each flag contributes 1 when true and 0 when false. With both flags true and a folded
        // prefix x, the tail yields (x + 1) * 31 + 1.
        int isLoadingHash = this.isLoading ? 1 : 0;
        int result2 = (result + isLoadingHash) * 31;
        return result2 + (this.showDeleteConfirmDialog ? 1 : 0);
    }

    public String toString() {
        return "AddOrModifyTrackListScreenUiState(editMode=" + this.editMode + ", trackListName=" + this.trackListName + ", addOrModifyApiResult=" + this.addOrModifyApiResult + ", isLoading=" + this.isLoading + ", showDeleteConfirmDialog=" + this.showDeleteConfirmDialog + ')';
    }
}
