/*
 * Holds the drag state of a draggable element in Compose: a dragging flag and start and end
 * LayoutCoordinates in snapshot state, plus a StateFlow of the latest coordinates. Drag callbacks
 * update these values and report to onNext with this object and a tag: dragHandler, member2 or
 * member3. updateCoordinates feeds debounceFlow, which observers collect to react only once
 * coordinates settle.
 */
package membercenter;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.layout.LayoutCoordinates;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DraggableState {
    /**
     * Receives this state first and a tag second; every reporting method calls it directly on the
     * caller's thread.
     */
    public final Function2 onNext;
    public final MutableState draggingState;
    public final MutableState dragEndCoordinates;
    public MutableStateFlow coordinatesFlow;
    public Flow debounceFlow;
    public final MutableState dragStartCoordinates;

    public DraggableState(Function2 function2) {
        Intrinsics.checkNotNullParameter(function2, "onNext");
        this.onNext = function2;
        // This is snapshot state, so composables reading isDragging recompose when it changes;
        // structural equality ignores writes of an equal value.
        this.draggingState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        // The flow starts at null, which filterNotNull drops, so debounceFlow emits nothing until
        // the first updateCoordinates call.
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(null);
        this.coordinatesFlow = mutableStateFlow;
        // Coordinate updates reach observers debounced by 500 ms.
        this.debounceFlow = FlowKt.debounce(FlowKt.filterNotNull(mutableStateFlow), 500L);
        this.dragStartCoordinates = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.dragEndCoordinates = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }

    public final Flow getDebounceFlow() {
        return this.debounceFlow;
    }

    public final LayoutCoordinates getDragStart() {
        return (LayoutCoordinates) this.dragStartCoordinates.getValue();
    }

    public final LayoutCoordinates getDragEnd() {
        return (LayoutCoordinates) this.dragEndCoordinates.getValue();
    }

    public final void setDragStart(LayoutCoordinates layoutCoordinates) {
        this.dragStartCoordinates.setValue(layoutCoordinates);
    }

    public final void setDragEnd(LayoutCoordinates layoutCoordinates) {
        this.dragEndCoordinates.setValue(layoutCoordinates);
    }

    public final boolean isDragging() {
        return ((Boolean) this.draggingState.getValue()).booleanValue();
    }

    public final void setDragging(boolean dragging) {
        this.draggingState.setValue(dragging);
    }

    public final void onDragStarted(LayoutCoordinates layoutCoordinates) {
        Intrinsics.checkNotNullParameter(layoutCoordinates, "coordinates");
        setDragStart(layoutCoordinates);
    }

    /**
     * Passing true only raises the flag, with no callback. Passing false reports dragHandler to
     * onNext and leaves the flag as it was.
     */
    public final void onDragChanged(boolean dragging) {
        if (dragging) {
            setDragging(true);
        } else {
            this.onNext.invoke(this, "dragHandler");
        }
    }

    public final void updateCoordinates(LayoutCoordinates layoutCoordinates) {
        Intrinsics.checkNotNullParameter(layoutCoordinates, "coordinates");
        this.coordinatesFlow.setValue(layoutCoordinates);
    }

    public final void onDragMoved(LayoutCoordinates layoutCoordinates) {
        Intrinsics.checkNotNullParameter(layoutCoordinates, "coordinates");
        setDragEnd(layoutCoordinates);
    }

    public final void startDragging() {
        setDragging(true);
    }

    /**
     * The flag is cleared before the callback, so onNext already reads isDragging as false.
     */
    public final void onDragFinished() {
        setDragging(false);
        this.onNext.invoke(this, "dragHandler");
    }

    /**
     * Uses the same order as onDragFinished, with the member2 tag.
     */
    public final void onMember2() {
        setDragging(false);
        this.onNext.invoke(this, "member2");
    }

    public final void onMember3() {
        setDragging(false);
        this.onNext.invoke(this, "member3");
    }
}
