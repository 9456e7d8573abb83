/*
 * Bundles fourteen callbacks that a track-list screen hands to its UI, so the UI invokes them
 * instead of holding the screen's logic. Most take no argument; onCheckedChange takes an
 * AddableTrackListData, onClickAddToOtherList a String and onBottomPaddingUpdate a Float. The
 * constructor rejects null for every callback, every field is final, and equals, hashCode and
 * toString walk the fourteen fields in declaration order, so two instances are equal only when
 * each pair of callbacks is equal by its own equals.
 */
package app.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TrackUiEvent {
    /**
     * Each field is public and final and is returned unchanged by its getter, so callers may read
     * either; replacing a callback means building a new TrackUiEvent.
     */
    public final Function0<Unit> onDismissMsg;
    public final Function0<Unit> onShowHitTrackListLimitCount;
    /**
     * Receives the entry whose box was toggled; this class itself never changes that entry's
     * checked flag.
     */
    public final Function1<AddableTrackListData, Unit> onCheckedChange;
    public final Function0<Unit> onAddClick;
    public final Function1<String, Unit> onClickAddToOtherList;
    public final Function0<Unit> onDeleteClick;
    public final Function0<Unit> onConfirmDeleteItem;
    public final Function0<Unit> onDismissDeleteConfirmDialog;
    public final Function0<Unit> onToggleEdit;
    public final Function0<Unit> onCancelEdit;
    /**
     * Takes a boxed Float, so a primitive float passed from Java is autoboxed at each invoke.
     */
    public final Function1<Float, Unit> onBottomPaddingUpdate;
    public final Function0<Unit> onDismissSheet;
    public final Function0<Unit> onDismissCriticalErrorMsg;
    public final Function0<Unit> onShowLegacyFeatureDiscovery;

    /**
     * Parameter order matches field order; since many neighbours share the type Function0<Unit>,
     * swapping two of them compiles without error and wires the wrong action.
     */
    public TrackUiEvent(Function0<Unit> onDismissMsg, Function0<Unit> onShowHitTrackListLimitCount, Function1<AddableTrackListData, Unit> onCheckedChange, Function0<Unit> onAddClick, Function1<String, Unit> onClickAddToOtherList, Function0<Unit> onDeleteClick, Function0<Unit> onConfirmDeleteItem, Function0<Unit> onDismissDeleteConfirmDialog, Function0<Unit> onToggleEdit, Function0<Unit> onCancelEdit, Function1<Float, Unit> onBottomPaddingUpdate, Function0<Unit> onDismissSheet, Function0<Unit> onDismissCriticalErrorMsg, Function0<Unit> onShowLegacyFeatureDiscovery) {
        // Every check runs before any field is assigned, so a null callback makes construction
        // fail with an exception and no partly built instance escapes.
        Intrinsics.checkNotNullParameter(onDismissMsg, "onDismissMsg");
        Intrinsics.checkNotNullParameter(onShowHitTrackListLimitCount, "onShowHitTrackListLimitCount");
        Intrinsics.checkNotNullParameter(onCheckedChange, "onCheckedChange");
        Intrinsics.checkNotNullParameter(onAddClick, "onAddClick");
        Intrinsics.checkNotNullParameter(onClickAddToOtherList, "onClickAddToOtherList");
        Intrinsics.checkNotNullParameter(onDeleteClick, "onDeleteClick");
        Intrinsics.checkNotNullParameter(onConfirmDeleteItem, "onConfirmDeleteItem");
        Intrinsics.checkNotNullParameter(onDismissDeleteConfirmDialog, "onDismissDeleteConfirmDialog");
        Intrinsics.checkNotNullParameter(onToggleEdit, "onToggleEdit");
        Intrinsics.checkNotNullParameter(onCancelEdit, "onCancelEdit");
        Intrinsics.checkNotNullParameter(onBottomPaddingUpdate, "onBottomPaddingUpdate");
        Intrinsics.checkNotNullParameter(onDismissSheet, "onDismissSheet");
        Intrinsics.checkNotNullParameter(onDismissCriticalErrorMsg, "onDismissCriticalErrorMsg");
        Intrinsics.checkNotNullParameter(onShowLegacyFeatureDiscovery, "onShowLegacyFeatureDiscovery");
        // Fields are assigned in the same order as the checks; the stored references are the
        // caller's own function objects.
        this.onDismissMsg = onDismissMsg;
        this.onShowHitTrackListLimitCount = onShowHitTrackListLimitCount;
        this.onCheckedChange = onCheckedChange;
        this.onAddClick = onAddClick;
        this.onClickAddToOtherList = onClickAddToOtherList;
        this.onDeleteClick = onDeleteClick;
        this.onConfirmDeleteItem = onConfirmDeleteItem;
        this.onDismissDeleteConfirmDialog = onDismissDeleteConfirmDialog;
        this.onToggleEdit = onToggleEdit;
        this.onCancelEdit = onCancelEdit;
        this.onBottomPaddingUpdate = onBottomPaddingUpdate;
        this.onDismissSheet = onDismissSheet;
        this.onDismissCriticalErrorMsg = onDismissCriticalErrorMsg;
        this.onShowLegacyFeatureDiscovery = onShowLegacyFeatureDiscovery;
    }

    /**
     * Getters return the stored reference itself; calling invoke on the result runs the callback.
     */
    public final Function0<Unit> getOnDismissMsg() {
        return this.onDismissMsg;
    }

    public final Function0<Unit> getOnShowHitTrackListLimitCount() {
        return this.onShowHitTrackListLimitCount;
    }

    public final Function1<AddableTrackListData, Unit> getOnCheckedChange() {
        return this.onCheckedChange;
    }

    public final Function0<Unit> getOnAddClick() {
        return this.onAddClick;
    }

    public final Function1<String, Unit> getOnClickAddToOtherList() {
        return this.onClickAddToOtherList;
    }

    public final Function0<Unit> getOnDeleteClick() {
        return this.onDeleteClick;
    }

    public final Function0<Unit> getOnConfirmDeleteItem() {
        return this.onConfirmDeleteItem;
    }

    public final Function0<Unit> getOnDismissDeleteConfirmDialog() {
        return this.onDismissDeleteConfirmDialog;
    }

    public final Function0<Unit> getOnToggleEdit() {
        return this.onToggleEdit;
    }

    public final Function0<Unit> getOnCancelEdit() {
        return this.onCancelEdit;
    }

    public final Function1<Float, Unit> getOnBottomPaddingUpdate() {
        return this.onBottomPaddingUpdate;
    }

    public final Function0<Unit> getOnDismissSheet() {
        return this.onDismissSheet;
    }

    public final Function0<Unit> getOnDismissCriticalErrorMsg() {
        return this.onDismissCriticalErrorMsg;
    }

    public final Function0<Unit> getOnShowLegacyFeatureDiscovery() {
        return this.onShowLegacyFeatureDiscovery;
    }

    /**
     * Equality goes field by field through Intrinsics.areEqual, which calls each callback's
     * equals; for a function object that does not override equals this is identity, so two events
     * built from freshly created callbacks compare unequal even if the callbacks do the same
     * thing.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackUiEvent)) {
            return false;
        }
        TrackUiEvent trackUiEvent = (TrackUiEvent) obj;
        // Stops at the first differing pair, checked in declaration order from onDismissMsg to
        // onShowLegacyFeatureDiscovery.
        if (!Intrinsics.areEqual(this.onDismissMsg, trackUiEvent.onDismissMsg) || !Intrinsics.areEqual(this.onShowHitTrackListLimitCount, trackUiEvent.onShowHitTrackListLimitCount) || !Intrinsics.areEqual(this.onCheckedChange, trackUiEvent.onCheckedChange) || !Intrinsics.areEqual(this.onAddClick, trackUiEvent.onAddClick) || !Intrinsics.areEqual(this.onClickAddToOtherList, trackUiEvent.onClickAddToOtherList) || !Intrinsics.areEqual(this.onDeleteClick, trackUiEvent.onDeleteClick) || !Intrinsics.areEqual(this.onConfirmDeleteItem, trackUiEvent.onConfirmDeleteItem) || !Intrinsics.areEqual(this.onDismissDeleteConfirmDialog, trackUiEvent.onDismissDeleteConfirmDialog) || !Intrinsics.areEqual(this.onToggleEdit, trackUiEvent.onToggleEdit) || !Intrinsics.areEqual(this.onCancelEdit, trackUiEvent.onCancelEdit) || !Intrinsics.areEqual(this.onBottomPaddingUpdate, trackUiEvent.onBottomPaddingUpdate) || !Intrinsics.areEqual(this.onDismissSheet, trackUiEvent.onDismissSheet) || !Intrinsics.areEqual(this.onDismissCriticalErrorMsg, trackUiEvent.onDismissCriticalErrorMsg) || !Intrinsics.areEqual(this.onShowLegacyFeatureDiscovery, trackUiEvent.onShowLegacyFeatureDiscovery)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fourteen callback hashes as h = h*31 + next, starting from onDismissMsg; the
        // int arithmetic wraps on overflow without error. Because every field is non-null, no null
        // branch is needed.
        return (((((((((((((((((((((((((this.onDismissMsg.hashCode() * 31) + this.onShowHitTrackListLimitCount.hashCode()) * 31) + this.onCheckedChange.hashCode()) * 31) + this.onAddClick.hashCode()) * 31) + this.onClickAddToOtherList.hashCode()) * 31) + this.onDeleteClick.hashCode()) * 31) + this.onConfirmDeleteItem.hashCode()) * 31) + this.onDismissDeleteConfirmDialog.hashCode()) * 31) + this.onToggleEdit.hashCode()) * 31) + this.onCancelEdit.hashCode()) * 31) + this.onBottomPaddingUpdate.hashCode()) * 31) + this.onDismissSheet.hashCode()) * 31) + this.onDismissCriticalErrorMsg.hashCode()) * 31) + this.onShowLegacyFeatureDiscovery.hashCode();
    }

    @Override
    public String toString() {
        // Each callback appears through its own toString, so the output describes the function
        // objects, not which action they perform.
        return "TrackUiEvent(onDismissMsg=" + this.onDismissMsg + ", onShowHitTrackListLimitCount=" + this.onShowHitTrackListLimitCount + ", onCheckedChange=" + this.onCheckedChange + ", onAddClick=" + this.onAddClick + ", onClickAddToOtherList=" + this.onClickAddToOtherList + ", onDeleteClick=" + this.onDeleteClick + ", onConfirmDeleteItem=" + this.onConfirmDeleteItem + ", onDismissDeleteConfirmDialog=" + this.onDismissDeleteConfirmDialog + ", onToggleEdit=" + this.onToggleEdit + ", onCancelEdit=" + this.onCancelEdit + ", onBottomPaddingUpdate=" + this.onBottomPaddingUpdate + ", onDismissSheet=" + this.onDismissSheet + ", onDismissCriticalErrorMsg=" + this.onDismissCriticalErrorMsg + ", onShowLegacyFeatureDiscovery=" + this.onShowLegacyFeatureDiscovery + ')';
    }
}
